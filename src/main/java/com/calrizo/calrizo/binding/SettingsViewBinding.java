/*
 * Binds the settings view under a LinearLayout root: the auto-save and auto-sync rows, sign-out,
 * the language entry, the auto-sync switch and an optional remember-me row. bind looks up the
 * required ids in a fixed order and throws NullPointerException naming the first one missing.
 * button_remember_me and switch_remember_me are looked up with no check, so one binding serves
 * layouts with or without them. inflate inflates view_settings and ends in bind.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

/**
 * A view binding for the view_settings.xml layout.
 * This allows findViewById lookups to be done in a compile-time safe manner.
 */
public final class SettingsViewBinding implements ViewBinding {
  /**
   * Cast from the root passed to bind, so the settings layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoSaveValue;

  @NonNull
  public final LinearLayout autoSavePdfButton;

  @NonNull
  public final LinearLayout autoSyncDataButton;

  @NonNull
  public final LinearLayout signOutButton;

  @NonNull
  public final RelativeLayout goToLanguage;

  @NonNull
  public final SwitchCompat autoSyncSwitch;

  /**
   * The remember-me row; null when the layout has none.
   */
  public final LinearLayout rememberMeButton;

  /**
   * Seven of the looked-up views are kept (rememberMeLayout as rememberMeButton). languageArrow,
   * rememberMeSwitch and versionNumber are passed in but not stored.
   */
  private SettingsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView autoSaveValue,
      @NonNull LinearLayout autoSavePdfButton, @NonNull LinearLayout autoSyncDataButton,
      @NonNull LinearLayout rememberMeLayout, @NonNull LinearLayout signOutButton,
      @NonNull RelativeLayout goToLanguage, @NonNull ImageView languageArrow,
      @NonNull SwitchCompat autoSyncSwitch, @NonNull SwitchCompat rememberMeSwitch,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.autoSaveValue = autoSaveValue;
    this.autoSavePdfButton = autoSavePdfButton;
    this.autoSyncDataButton = autoSyncDataButton;
    this.signOutButton = signOutButton;
    this.goToLanguage = goToLanguage;
    this.autoSyncSwitch = autoSyncSwitch;
    this.rememberMeButton = rememberMeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.auto_save_value;
      TextView autoSaveValue = rootView.findViewById(id);
      if (autoSaveValue == null) {
        break missingId;
      }

      id = R.id.button_auto_save_pdf;
      LinearLayout autoSavePdfButton = rootView.findViewById(id);
      if (autoSavePdfButton == null) {
        break missingId;
      }

      id = R.id.button_auto_sync_data;
      LinearLayout autoSyncDataButton = rootView.findViewById(id);
      if (autoSyncDataButton == null) {
        break missingId;
      }

      // id is not updated here, so it keeps button_auto_sync_data until the next required lookup
      // sets it. A missing remember-me row is therefore never reported and leaves rememberMeButton
      // null.
      LinearLayout rememberMeLayout = rootView.findViewById(R.id.button_remember_me);

      id = R.id.button_sign_out;
      LinearLayout signOutButton = rootView.findViewById(id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.go_to_language;
      RelativeLayout goToLanguage = rootView.findViewById(id);
      if (goToLanguage == null) {
        break missingId;
      }

      // Required: a layout without language_arrow fails bind even though the view is not stored.
      id = R.id.language_arrow;
      ImageView languageArrow = rootView.findViewById(id);
      if (languageArrow == null) {
        break missingId;
      }

      id = R.id.switch_auto_sync;
      SwitchCompat autoSyncSwitch = rootView.findViewById(id);
      if (autoSyncSwitch == null) {
        break missingId;
      }

      // Optional like the remember-me row, so this may be null and is passed on unchecked.
      SwitchCompat rememberMeSwitch = rootView.findViewById(R.id.switch_remember_me);

      id = R.id.version_number;
      TextView versionNumber = rootView.findViewById(id);
      if (versionNumber == null) {
        break missingId;
      }

      // rememberMeLayout and rememberMeSwitch can reach the constructor as null; @NonNull is not
      // checked at runtime, so this call does not throw for them.
      return new SettingsViewBinding((LinearLayout) rootView, autoSaveValue, autoSavePdfButton,
          autoSyncDataButton, rememberMeLayout, signOutButton, goToLanguage, languageArrow,
          autoSyncSwitch, rememberMeSwitch, versionNumber);
    }
    // Example: with every view present except go_to_language, id is R.id.go_to_language at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
