package com.calrizo.calrizo.ui.module.section.quiz;

import e.a.d_2;

import f.a.a;

public final class QuizPresenterProvider implements a {

  /**
   * Returns the given implementation as the presenter, after passing it through d_2.d.
   */
  public static QuizSectionPresenter proxyProvidePresenter(QuizSectionArguments instance,
      QuizSectionPresenterImpl p) {
    QuizSectionPresenter presenter = instance.providePresenter(p);
    d_2.d(presenter);
    return presenter;
  }
}
