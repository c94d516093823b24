/*
 * Callback that receives a ModuleOverviewFragment to inject into it.
 */
package com.calrizo.calrizo.ui.module.details;

public interface FragmentReadyListener {
  void inject(ModuleOverviewFragment fragment);
}
