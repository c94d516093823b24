/*
 * Assigns the given presenter to ModuleSectionFragment's package-visible presenter field, which
 * the fragment uses throughout.
 */
package com.calrizo.calrizo.ui.module.section;

public final class SectionsFragmentInjector {
  public static void injectPresenter(ModuleSectionFragment instance,
      SectionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
