/*
 * Returns the section id that a SectionFragmentAccessor reads from its fragment.
 */
package com.calrizo.calrizo.ui.module.section3;

public final class SectionIdAccessor {
  public static int getSectionId(SectionFragmentAccessor instance) {
    return instance.getSectionId();
  }
}
