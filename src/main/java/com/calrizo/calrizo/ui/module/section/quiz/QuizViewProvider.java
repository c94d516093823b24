package com.calrizo.calrizo.ui.module.section.quiz;

import e.a.d_2;

import f.a.a;

public final class QuizViewProvider implements a {

  /**
   * The view is the fragment itself, passed through d_2.d before it is returned.
   */
  public static QuizSectionView proxyGetView(QuizSectionArguments instance) {
    QuizSectionView view = instance.getView();
    d_2.d(view);
    return view;
  }
}
