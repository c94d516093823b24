package com.calrizo.calrizo.ui.module.sectionlist;

import f.a.a;

public final class ProvideSectionIdFactory implements a {
  /**
   * Yields -1 when the fragment has no section id argument.
   */
  public static int provideSectionId(SectionListModule instance) {
    return instance.provideSectionId();
  }
}
