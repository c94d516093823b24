/*
 * Wraps an inflated edit-profile layout and exposes its name, email, phone, picture and
 * social-media views as typed final fields. inflate builds the view tree from view_edit_profile
 * and hands it to bind. bind looks up each required child by id in a fixed order, then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Callers reach the views only through these fields and getRoot.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.common.profilepicture.ProfilePictureCommons;
import com.calrizo.raumgestalter.R;

public final class EditProfileBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to LinearLayout, so
   * the layout's top element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeProfilePicture;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView myEmail;

  @NonNull
  public final TextView myPhone;

  @NonNull
  public final ProfilePictureCommons profilePictureCommons;

  @NonNull
  public final LinearLayout socialMediaPlaceholder;

  @NonNull
  public final LinearLayout socialMediaSection;

  private EditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeProfilePicture, @NonNull TextView fullName,
      @NonNull TextView myEmail, @NonNull TextView myPhone,
      @NonNull ProfilePictureCommons profilePictureCommons,
      @NonNull LinearLayout socialMediaPlaceholder, @NonNull LinearLayout socialMediaSection) {
    this.rootView = rootView;
    this.changeProfilePicture = changeProfilePicture;
    this.fullName = fullName;
    this.myEmail = myEmail;
    this.myPhone = myPhone;
    this.profilePictureCommons = profilePictureCommons;
    this.socialMediaPlaceholder = socialMediaPlaceholder;
    this.socialMediaSection = socialMediaSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps it from
    // attaching. The explicit addView below then attaches the root at most once, and bind always
    // gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // id that failed. For example, if full_name is absent, id still holds R.id.full_name when the
    // throw below runs, so the message names full_name.
    missingId: {
      id = R.id.change_profile_picture;
      LinearLayout changeProfilePicture = rootView.findViewById(id);
      if (changeProfilePicture == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.my_email;
      TextView myEmail = rootView.findViewById(id);
      if (myEmail == null) {
        break missingId;
      }

      id = R.id.my_phone;
      TextView myPhone = rootView.findViewById(id);
      if (myPhone == null) {
        break missingId;
      }

      id = R.id.profile_picture_commons;
      ProfilePictureCommons profilePictureCommons = rootView.findViewById(id);
      if (profilePictureCommons == null) {
        break missingId;
      }

      id = R.id.social_media_placeholder;
      LinearLayout socialMediaPlaceholder = rootView.findViewById(id);
      if (socialMediaPlaceholder == null) {
        break missingId;
      }

      id = R.id.social_media_section;
      LinearLayout socialMediaSection = rootView.findViewById(id);
      if (socialMediaSection == null) {
        break missingId;
      }

      return new EditProfileBinding((LinearLayout) rootView, changeProfilePicture, fullName,
          myEmail, myPhone, profilePictureCommons, socialMediaPlaceholder, socialMediaSection);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // text shows a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
