/*
 * Holds typed references into a group list item, whose root is a GroupItemView, covering its three
 * images and three text views. bind requires all six ids, checks them in declaration order, and
 * throws a NullPointerException naming the first one missing; otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.groups.adapter.GroupItemView;
import com.calrizo.raumgestalter.R;

public final class GroupItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as GroupItemView, so callers keep the custom type.
   */
  @NonNull
  private final GroupItemView rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivGroupImage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMembers;

  private GroupItemBinding(@NonNull GroupItemView rootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivGroupImage, @NonNull ImageView ivMenu, @NonNull TextView tvActivity,
      @NonNull TextView tvGroupName, @NonNull TextView tvMembers) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivGroupImage = ivGroupImage;
    this.ivMenu = ivMenu;
    this.tvActivity = tvActivity;
    this.tvGroupName = tvGroupName;
    this.tvMembers = tvMembers;
  }

  @Override
  @NonNull
  public GroupItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup in this block is required, and break carries the failing id out to the error
    // path.
    missingId: {
      // Checked first, so a row missing both iv_favorite and tv_members reports iv_favorite.
      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_group_image;
      ImageView ivGroupImage = rootView.findViewById(id);
      if (ivGroupImage == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      // Runs only after all six lookups passed; casting to GroupItemView throws ClassCastException
      // if the root is of another type.
      return new GroupItemBinding((GroupItemView) rootView, ivFavorite, ivGroupImage, ivMenu,
          tvActivity, tvGroupName, tvMembers);
    }
    // Only reached through a break, so id is the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
