package com.calrizo.calrizo.ui.module.section.quiz;

import f.a.a;

public final class QuizSectionIdProvider implements a {

  /**
   * Passes the section id on unchecked; it is -1 when absent.
   */
  public static int proxyGetSectionId(QuizSectionArguments instance) {
    return instance.getSectionId();
  }
}
