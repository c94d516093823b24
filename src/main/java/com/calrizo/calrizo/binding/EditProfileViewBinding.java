/*
 * Binds a LinearLayout root that must hold an EditProfileView under edit_profile_view, and exposes
 * both through final fields.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.profile.vieweditprofile.views.EditProfileView;
import com.calrizo.raumgestalter.R;

public final class EditProfileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditProfileView editProfileView;

  private EditProfileViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditProfileView editProfileView) {
    this.rootView = rootView;
    this.editProfileView = editProfileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileViewBinding bind(@NonNull View rootView) {
    EditProfileView editProfileView = rootView.findViewById(R.id.edit_profile_view);
    if (editProfileView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.edit_profile_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new EditProfileViewBinding((LinearLayout) rootView, editProfileView);
  }
}
