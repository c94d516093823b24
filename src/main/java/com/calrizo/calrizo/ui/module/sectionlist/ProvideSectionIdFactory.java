/*
 * Returns the module's section id, which is -1 when the fragment arguments are missing.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

public final class ProvideSectionIdFactory {
  public static int provideSectionId(SectionListModule instance) {
    return instance.provideSectionId();
  }
}
