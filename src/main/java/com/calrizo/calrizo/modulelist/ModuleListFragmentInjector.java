/*
 * Assigns the presenter to a fragment's package-private field during injection.
 */
package com.calrizo.calrizo.modulelist;

public final class ModuleListFragmentInjector {
  public static void injectPresenter(ModuleListFragment instance, ModuleListPresenter presenter) {
    instance.presenter = presenter;
  }
}
