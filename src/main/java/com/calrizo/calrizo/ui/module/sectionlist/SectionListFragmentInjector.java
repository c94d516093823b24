/*
 * Assigns the injected presenter to the fragment's package-private field, casting from Object; an
 * object of another type throws ClassCastException.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

public final class SectionListFragmentInjector {
  public static void injectPresenter(SectionListFragment instance, Object presenter
  ) {
    instance.presenter = (SectionListPresenter) presenter;
  }
}
