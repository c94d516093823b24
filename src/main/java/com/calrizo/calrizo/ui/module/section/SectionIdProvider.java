package com.calrizo.calrizo.ui.module.section;

import f.a.a;

public final class SectionIdProvider implements a {
  /**
   * Returns -1 when no section id was passed or saved.
   */
  public static int provideSectionId(SectionFragmentArgs instance) {
    return instance.getSectionId();
  }
}
