/*
 * Binds a group-member list row whose root is a GroupUsersListItemView, exposing the initials
 * text, name, role, options icon and profile image. There is no inflate method here, so the row
 * view must already exist and be passed to bind. bind requires six ids, including
 * profile_image_layout, before it constructs the binding.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.groups.groupoverview.groupmembers.adapter.GroupUsersListItemView;
import com.calrizo.raumgestalter.R;

public final class GroupUsersListItemBinding implements ViewBinding {
  @NonNull
  private final GroupUsersListItemView rootView;

  @NonNull
  public final TextView initialsIfNeeded;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberOptions;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView memberRole;

  private GroupUsersListItemBinding(@NonNull GroupUsersListItemView rootView,
      @NonNull TextView initialsIfNeeded, @NonNull TextView memberName,
      @NonNull ImageView memberOptions, @NonNull ImageView profileImage,
      @NonNull RelativeLayout profileImageLayout, @NonNull TextView memberRole) {
    this.rootView = rootView;
    this.initialsIfNeeded = initialsIfNeeded;
    this.memberName = memberName;
    this.memberOptions = memberOptions;
    this.profileImage = profileImage;
    this.memberRole = memberRole;
  }

  @Override
  @NonNull
  public GroupUsersListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupUsersListItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. Breaking out with member_options missing, for example, leaves id
    // at R.id.member_options, and the exception names member_options.
    missingId: {
      id = R.id.initials_if_needed;
      TextView initialsIfNeeded = rootView.findViewById(id);
      if (initialsIfNeeded == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_options;
      ImageView memberOptions = rootView.findViewById(id);
      if (memberOptions == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = rootView.findViewById(id);
      if (profileImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_member_role;
      TextView memberRole = rootView.findViewById(id);
      if (memberRole == null) {
        break missingId;
      }

      // bind must receive the row root itself: the cast fails unless rootView is a
      // GroupUsersListItemView, even when every child was found.
      return new GroupUsersListItemBinding((GroupUsersListItemView) rootView, initialsIfNeeded,
          memberName, memberOptions, profileImage, profileImageLayout, memberRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
