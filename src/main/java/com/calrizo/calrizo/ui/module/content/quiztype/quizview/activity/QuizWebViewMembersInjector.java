/*
 * Sets the activity's sectionProvider from an untyped value. Any value that is not a
 * QuizSectionProvider throws ClassCastException.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

public final class QuizWebViewMembersInjector {
  public static void setSectionProvider(QuizWebViewActivity instance, Object sectionProvider) {
    instance.sectionProvider = (QuizSectionProvider) sectionProvider;
  }
}
