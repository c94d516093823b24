/*
 * Static helper that returns the section id supplied by a QuizModule.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

public final class SectionIdFactory {

  public static int provideSectionId(QuizModule instance) {
    return instance.provideSectionId();
  }
}
