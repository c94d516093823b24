/*
 * Binds the profile overview screen: a LinearLayout of clickable-looking rows (support, calendar
 * export, password, privacy policy, settings, profile editing, log out) plus the full name,
 * version text and a ProfilePictureCommons view. inflate builds view_profile_overview and hands
 * its root to bind. bind resolves seventeen child IDs in alphabetical order and either returns a
 * binding with every field set or throws a NullPointerException naming the first missing ID. Rows
 * are exposed as RelativeLayout fields, while their arrow images are checked but not kept.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.common.profilepicture.ProfilePictureCommons;
import com.calrizo.raumgestalter.R;

public final class ProfileOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactSupport;

  @NonNull
  public final RelativeLayout exportCalendar;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final RelativeLayout goToChangePassword;

  @NonNull
  public final RelativeLayout goToPrivacyPolicy;

  @NonNull
  public final RelativeLayout goToSettings;

  @NonNull
  public final RelativeLayout goToViewEditProfile;

  @NonNull
  public final RelativeLayout logOut;

  @NonNull
  public final ProfilePictureCommons profilePictureCommons;

  @NonNull
  public final TextView versionNumber;

  /**
   * The six arrow images are required by bind but are not stored. Only the rows, name, picture
   * view and version text become fields.
   */
  private ProfileOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactSupport, @NonNull ImageView contactSupportArrow,
      @NonNull ImageView editProfileArrow, @NonNull RelativeLayout exportCalendar,
      @NonNull ImageView exportCalendarArrow, @NonNull TextView fullName,
      @NonNull RelativeLayout goToChangePassword, @NonNull RelativeLayout goToPrivacyPolicy,
      @NonNull RelativeLayout goToSettings, @NonNull RelativeLayout goToViewEditProfile,
      @NonNull RelativeLayout logOut, @NonNull ImageView logOutArrow,
      @NonNull ImageView passwordArrow, @NonNull ImageView privacyArrow,
      @NonNull ProfilePictureCommons profilePictureCommons, @NonNull ImageView settingsArrow,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.exportCalendar = exportCalendar;
    this.fullName = fullName;
    this.goToChangePassword = goToChangePassword;
    this.goToPrivacyPolicy = goToPrivacyPolicy;
    this.goToSettings = goToSettings;
    this.goToViewEditProfile = goToViewEditProfile;
    this.logOut = logOut;
    this.profilePictureCommons = profilePictureCommons;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards. LayoutInflater.inflate
   * returns the parent rather than the new layout's root when it attaches, so deferring keeps root
   * pointing at the LinearLayout that bind casts and searches. Passing parent still lets the
   * inflater build layout params for it.
   */
  @NonNull
  public static ProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_overview, parent, false);
    // The view is added before bind runs, so if a required child is missing the exception is
    // thrown with the new view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical ID order, and only the first missing ID in that order is
    // reported. For example, if both log_out and version_number are absent, the message names
    // log_out.
    missingId: {
      id = R.id.contact_support;
      RelativeLayout contactSupport = rootView.findViewById(id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.contact_support_arrow;
      ImageView contactSupportArrow = rootView.findViewById(id);
      if (contactSupportArrow == null) {
        break missingId;
      }

      id = R.id.edit_profile_arrow;
      ImageView editProfileArrow = rootView.findViewById(id);
      if (editProfileArrow == null) {
        break missingId;
      }

      id = R.id.export_calendar;
      RelativeLayout exportCalendar = rootView.findViewById(id);
      if (exportCalendar == null) {
        break missingId;
      }

      id = R.id.export_calendar_arrow;
      ImageView exportCalendarArrow = rootView.findViewById(id);
      if (exportCalendarArrow == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.go_to_change_password;
      RelativeLayout goToChangePassword = rootView.findViewById(id);
      if (goToChangePassword == null) {
        break missingId;
      }

      id = R.id.go_to_privacy_policy;
      RelativeLayout goToPrivacyPolicy = rootView.findViewById(id);
      if (goToPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.go_to_settings;
      RelativeLayout goToSettings = rootView.findViewById(id);
      if (goToSettings == null) {
        break missingId;
      }

      id = R.id.go_to_view_edit_profile;
      RelativeLayout goToViewEditProfile = rootView.findViewById(id);
      if (goToViewEditProfile == null) {
        break missingId;
      }

      id = R.id.log_out;
      RelativeLayout logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.log_out_arrow;
      ImageView logOutArrow = rootView.findViewById(id);
      if (logOutArrow == null) {
        break missingId;
      }

      id = R.id.password_arrow;
      ImageView passwordArrow = rootView.findViewById(id);
      if (passwordArrow == null) {
        break missingId;
      }

      id = R.id.privacy_arrow;
      ImageView privacyArrow = rootView.findViewById(id);
      if (privacyArrow == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to ProfilePictureCommons happens at this assignment.
      // A view of another class carrying this ID throws ClassCastException here instead of
      // breaking to the missing-ID path.
      id = R.id.profile_picture_commons;
      ProfilePictureCommons profilePictureCommons = rootView.findViewById(id);
      if (profilePictureCommons == null) {
        break missingId;
      }

      id = R.id.settings_arrow;
      ImageView settingsArrow = rootView.findViewById(id);
      if (settingsArrow == null) {
        break missingId;
      }

      id = R.id.version_number;
      TextView versionNumber = rootView.findViewById(id);
      if (versionNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen children were found, so a
      // wrongly typed root surfaces as ClassCastException, not as the missing-view error.
      return new ProfileOverviewBinding((LinearLayout) rootView, contactSupport, contactSupportArrow,
          editProfileArrow, exportCalendar, exportCalendarArrow, fullName, goToChangePassword,
          goToPrivacyPolicy, goToSettings, goToViewEditProfile, logOut, logOutArrow, passwordArrow,
          privacyArrow, profilePictureCommons, settingsArrow, versionNumber);
    }
    // getResourceName turns the failing ID into its full package:type/entry name, so the exception
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
