/*
 * Supplies the section id, which is -1 when arguments are missing.
 */
package com.calrizo.calrizo.ui.module.section.quiz;

public final class QuizSectionIdProvider {

  public static int proxyGetSectionId(QuizSectionArguments instance) {
    return instance.getSectionId();
  }
}
