package com.calrizo.calrizo.ui.module.section.quiz;

import dagger.internal.Preconditions;

public final class QuizPresenterProvider {

  /**
   * Returns the given implementation as the presenter, after passing it through Preconditions.checkNotNullFromProvides.
   */
  public static QuizSectionPresenter proxyProvidePresenter(QuizSectionArguments instance,
      QuizSectionPresenterImpl impl) {
    QuizSectionPresenter presenter = instance.providePresenter(impl);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
