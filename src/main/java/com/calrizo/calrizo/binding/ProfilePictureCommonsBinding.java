/*
 * Binds a profile picture block made of an image, a progress bar and an initials text view under a
 * ConstraintLayout root. inflate builds view_profile_picture_commons against a required parent and
 * hands the result to bind. bind checks the three IDs in order and throws on the first one
 * missing; all three found views become public fields.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class ProfilePictureCommonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView initialsIfNeeded;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar profileImageProgress;

  private ProfilePictureCommonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView initialsIfNeeded, @NonNull ImageView profileImage,
      @NonNull ProgressBar profileImageProgress) {
    this.rootView = rootView;
    this.initialsIfNeeded = initialsIfNeeded;
    this.profileImage = profileImage;
    this.profileImageProgress = profileImageProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePictureCommonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows layout params from parent; the
    // explicit addView below attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_picture_commons, parent, false);
    if (attachToParent) {
      // The add happens before bind, so if bind throws, the inflated view is still left inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePictureCommonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.initials_if_needed;
      TextView initialsIfNeeded = rootView.findViewById(id);
      if (initialsIfNeeded == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_progress;
      ProgressBar profileImageProgress = rootView.findViewById(id);
      if (profileImageProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this is raised after all
      // three lookups succeed.
      return new ProfilePictureCommonsBinding((ConstraintLayout) rootView, initialsIfNeeded,
          profileImage, profileImageProgress);
    }
    // For example, with profile_image absent the message ends in id/profile_image and the progress
    // bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
