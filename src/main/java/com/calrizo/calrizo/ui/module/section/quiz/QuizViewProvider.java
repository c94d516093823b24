package com.calrizo.calrizo.ui.module.section.quiz;

import dagger.internal.Preconditions;

public final class QuizViewProvider {

  /**
   * The view is the fragment itself, passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static QuizSectionView proxyGetView(QuizSectionArguments instance) {
    QuizSectionView view = instance.getView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
