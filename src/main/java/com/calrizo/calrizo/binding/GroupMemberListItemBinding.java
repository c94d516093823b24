/*
 * Binds a group-member row rooted in GroupMemberListItemView, exposing the add checkbox, initials
 * text, name, profile image and the is-added label. bind checks seven IDs in order, from
 * button_add_member to tv_is_added. The first one absent aborts with a NullPointerException
 * carrying that ID's resource name. Only when all seven are present is the root cast and the
 * binding built.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.groups.addmembers.adapter.GroupMemberListItemView;
import com.calrizo.raumgestalter.R;

public final class GroupMemberListItemBinding implements ViewBinding {
  @NonNull
  private final GroupMemberListItemView rootView;

  @NonNull
  public final CheckBox addMemberButton;

  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView isAddedText;

  /**
   * group and profileImageLayout must be present for bind to succeed, but the constructor keeps
   * neither, so code that needs them has to look them up from the root itself.
   */
  private GroupMemberListItemBinding(@NonNull GroupMemberListItemView rootView,
      @NonNull CheckBox addMemberButton, @NonNull ConstraintLayout group,
      @NonNull TextView initials, @NonNull TextView memberName, @NonNull ImageView profileImage,
      @NonNull RelativeLayout profileImageLayout, @NonNull TextView isAddedText) {
    this.rootView = rootView;
    this.addMemberButton = addMemberButton;
    this.initials = initials;
    this.memberName = memberName;
    this.profileImage = profileImage;
    this.isAddedText = isAddedText;
  }

  @Override
  @NonNull
  public GroupMemberListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_add_member;
      CheckBox addMemberButton = rootView.findViewById(id);
      if (addMemberButton == null) {
        break missingId;
      }

      id = R.id.group;
      ConstraintLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      // initials_if_needed and profile_image are the same IDs that ResponsibleItemBinding looks
      // up. Each search is scoped to this row's root and its descendants, so matching IDs in other
      // rows do not collide.
      id = R.id.initials_if_needed;
      TextView initials = rootView.findViewById(id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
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

      id = R.id.tv_is_added;
      TextView isAddedText = rootView.findViewById(id);
      if (isAddedText == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root of a different type fails
      // with ClassCastException rather than the missing-view error.
      return new GroupMemberListItemBinding((GroupMemberListItemView) rootView, addMemberButton,
          group, initials, memberName, profileImage, profileImageLayout, isAddedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
