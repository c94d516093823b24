/*
 * Supplies the section id from SectionFragmentArgs, which is -1 when the fragment has no
 * arguments.
 */
package com.calrizo.calrizo.ui.module.section;

public final class SectionIdProvider {
  public static int provideSectionId(SectionFragmentArgs instance) {
    return instance.getSectionId();
  }
}
