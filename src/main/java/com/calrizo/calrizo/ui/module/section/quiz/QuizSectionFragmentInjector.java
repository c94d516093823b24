/*
 * Sets the fragment's presenter field, casting the untyped value to QuizSectionPresenter.
 */
package com.calrizo.calrizo.ui.module.section.quiz;

public final class QuizSectionFragmentInjector {
  public static void injectPresenter(QuizSectionFragment instance, Object presenter) {
    instance.presenter = (QuizSectionPresenter) presenter;
  }
}
