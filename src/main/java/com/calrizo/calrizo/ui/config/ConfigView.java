/*
 * What the config presenter needs from its screen: a load-finished signal and the hosting
 * activity.
 */
package com.calrizo.calrizo.ui.config;

import android.app.Activity;

import com.calrizo.calrizo.base.ModuleView;

public interface ConfigView extends ModuleView {

  void showConfigLoaded();

  Activity getActivity();
}
