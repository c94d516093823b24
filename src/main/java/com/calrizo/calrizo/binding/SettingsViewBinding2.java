/*
 * Binds a LinearLayout root that must contain a SettingsView under settings_view, and keeps both
 * in final fields for callers.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.profile.settings.views.SettingsView;
import com.calrizo.raumgestalter.R;

public final class SettingsViewBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsView settingsView;

  private SettingsViewBinding2(@NonNull LinearLayout rootView,
      @NonNull SettingsView settingsView) {
    this.rootView = rootView;
    this.settingsView = settingsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsViewBinding2 bind(@NonNull View rootView) {
    SettingsView settingsView = rootView.findViewById(R.id.settings_view);
    if (settingsView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.settings_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SettingsViewBinding2((LinearLayout) rootView, settingsView);
  }
}
