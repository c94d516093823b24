package com.calrizo.calrizo.ui.profile.settings;

import e.a.d_2;

import f.a.a;

/**
 * Supplies the view held by the module, which is the fragment.
 */
public final class SettingsModule_ViewFactory implements a {
  public static SettingsView2 view(SettingsModule instance) {
    SettingsView2 view = instance.provideView();
    d_2.d(view);
    return view;
  }
}
