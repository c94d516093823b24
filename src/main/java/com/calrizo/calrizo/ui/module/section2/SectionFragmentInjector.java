/*
 * Declares the inject call the module subcomponent runs on SectionFragment to set its presenter.
 */
package com.calrizo.calrizo.ui.module.section2;

public interface SectionFragmentInjector {

  void inject(SectionFragment fragment);
}
