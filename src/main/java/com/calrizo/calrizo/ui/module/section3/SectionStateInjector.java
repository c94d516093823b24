/*
 * Writes the given state into a SectionFragment's package-visible sectionState field.
 */
package com.calrizo.calrizo.ui.module.section3;

public final class SectionStateInjector {
  public static void injectState(SectionFragment instance, SectionState sectionState) {
    instance.sectionState = sectionState;
  }
}
