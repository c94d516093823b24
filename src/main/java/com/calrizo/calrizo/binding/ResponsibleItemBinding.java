/*
 * Binds a responsible-person row rooted in ResponsibleItemView, exposing the initials text,
 * participant name and role, and profile image. bind walks five IDs in order and builds the
 * binding only when all of them are found. The first missing one becomes a NullPointerException
 * whose message carries that ID's resource name.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.overview.views.ResponsibleItemView;
import com.calrizo.raumgestalter.R;

public final class ResponsibleItemBinding implements ViewBinding {
  @NonNull
  private final ResponsibleItemView rootView;

  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final TextView participantRole;

  @NonNull
  public final ImageView profileImage;

  /**
   * profileImageLayout is a required child in bind but is not stored, so it can only be reached by
   * searching from the root.
   */
  private ResponsibleItemBinding(@NonNull ResponsibleItemView rootView,
      @NonNull TextView initials, @NonNull TextView participantName,
      @NonNull TextView participantRole, @NonNull ImageView profileImage,
      @NonNull RelativeLayout profileImageLayout) {
    this.rootView = rootView;
    this.initials = initials;
    this.participantName = participantName;
    this.participantRole = participantRole;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ResponsibleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponsibleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.initials_if_needed;
      TextView initials = rootView.findViewById(id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = rootView.findViewById(id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.participant_role;
      TextView participantRole = rootView.findViewById(id);
      if (participantRole == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // Example: a row whose layout omits profile_image_layout passes the first four lookups and
      // breaks here with id equal to R.id.profile_image_layout. The thrown message then names that
      // resource.
      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = rootView.findViewById(id);
      if (profileImageLayout == null) {
        break missingId;
      }

      // The cast to ResponsibleItemView comes after every lookup, so a root of another type with
      // all children present fails with ClassCastException.
      return new ResponsibleItemBinding((ResponsibleItemView) rootView, initials, participantName,
          participantRole, profileImage, profileImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
