/*
 * Returns the module's view, throwing NullPointerException if it is null.
 */
package com.calrizo.calrizo.ui.profile.settings;

import dagger.internal.Preconditions;

public final class SettingsModule_ViewFactory {
  public static SettingsView2 view(SettingsModule instance) {
    SettingsView2 view = instance.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
