/*
 * Maps a file row, whose root is a ContentFileItemView, onto typed references for its icons,
 * texts, checkbox and menu. bind is the only entry point here, so the caller supplies an already
 * inflated view. Thirteen ids are required and checked in a fixed order; four more,
 * extra_file_size_layout, extra_last_edited_by, file_item_size and last_edited_by, are fetched
 * without a check. A missing required id ends bind with a NullPointerException naming it, while a
 * missing optional id just leaves the matching field null.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.content.filetype.adapter.ContentFileItemView;
import com.calrizo.raumgestalter.R;

public final class ContentFileItemBinding implements ViewBinding {
  /**
   * Typed as ContentFileItemView, so getRoot hands callers the custom row view without a cast.
   */
  @NonNull
  private final ContentFileItemView rootView;

  @NonNull
  public final ImageView badgeForSync;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Null when the bound view has no extra_file_size_layout, so code using it must check for null
   * first.
   */
  @Nullable
  public final RelativeLayout extraFileSizeLayout;

  /**
   * Same rule: null whenever extra_last_edited_by is not in the bound hierarchy.
   */
  @Nullable
  public final RelativeLayout extraLastEditedBy;

  @NonNull
  public final TextView fileBreadcrumbs;

  @NonNull
  public final TextView fileDescription;

  @NonNull
  public final LinearLayout fileDetailsLayout;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView fileIconBackgroundEdit;

  /**
   * Null if file_item_size is absent from the bound view.
   */
  @Nullable
  public final TextView fileItemSize;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView groupFileMenu;

  @NonNull
  public final RelativeLayout iconBack;

  @NonNull
  public final RelativeLayout iconFront;

  /**
   * Null if last_edited_by is absent from the bound view.
   */
  @Nullable
  public final TextView lastEditedBy;

  @NonNull
  public final ImageView personalFileMark;

  /**
   * The four nullable parameters line up with the unchecked lookups in bind; every other argument
   * has already passed a null check there.
   */
  private ContentFileItemBinding(@NonNull ContentFileItemView rootView,
      @NonNull ImageView badgeForSync, @NonNull CheckBox cbSelect,
      @Nullable RelativeLayout extraFileSizeLayout, @Nullable RelativeLayout extraLastEditedBy,
      @NonNull TextView fileBreadcrumbs, @NonNull TextView fileDescription,
      @NonNull LinearLayout fileDetailsLayout, @NonNull ImageView fileIcon,
      @NonNull ImageView fileIconBackgroundEdit, @Nullable TextView fileItemSize,
      @NonNull TextView fileName, @NonNull TextView groupFileMenu,
      @NonNull RelativeLayout iconBack, @NonNull RelativeLayout iconFront,
      @Nullable TextView lastEditedBy, @NonNull RelativeLayout optionsMenuLayout,
      @NonNull ImageView personalFileMark) {
    this.rootView = rootView;
    this.badgeForSync = badgeForSync;
    this.cbSelect = cbSelect;
    this.extraFileSizeLayout = extraFileSizeLayout;
    this.extraLastEditedBy = extraLastEditedBy;
    this.fileBreadcrumbs = fileBreadcrumbs;
    this.fileDescription = fileDescription;
    this.fileDetailsLayout = fileDetailsLayout;
    this.fileIcon = fileIcon;
    this.fileIconBackgroundEdit = fileIconBackgroundEdit;
    this.fileItemSize = fileItemSize;
    this.fileName = fileName;
    this.groupFileMenu = groupFileMenu;
    this.iconBack = iconBack;
    this.iconFront = iconFront;
    this.lastEditedBy = lastEditedBy;
    this.personalFileMark = personalFileMark;
  }

  @Override
  @NonNull
  public ContentFileItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // optional views are looked up without a check and may be null.
    int id;
    // Control leaves this block early only through a required lookup, so reaching the constructor
    // call means all thirteen required views were found.
    missingId: {
      id = R.id.badge_for_sync;
      ImageView badgeForSync = rootView.findViewById(id);
      if (badgeForSync == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      // These two lookups skip both the id assignment and the null check, so a missing view here
      // cannot trigger the exception and id still holds cb_select.
      RelativeLayout extraFileSizeLayout = rootView.findViewById(R.id.extra_file_size_layout);
      RelativeLayout extraLastEditedBy = rootView.findViewById(R.id.extra_last_edited_by);
      id = R.id.file_breadcrumbs;
      TextView fileBreadcrumbs = rootView.findViewById(id);
      if (fileBreadcrumbs == null) {
        break missingId;
      }

      id = R.id.file_description;
      TextView fileDescription = rootView.findViewById(id);
      if (fileDescription == null) {
        break missingId;
      }

      id = R.id.file_details_layout;
      LinearLayout fileDetailsLayout = rootView.findViewById(id);
      if (fileDetailsLayout == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_icon_background_edit;
      ImageView fileIconBackgroundEdit = rootView.findViewById(id);
      if (fileIconBackgroundEdit == null) {
        break missingId;
      }

      // An unchecked lookup between required ones; the next required check overwrites id before
      // any break can use it.
      TextView fileItemSize = rootView.findViewById(R.id.file_item_size);
      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.group_file_menu;
      TextView groupFileMenu = rootView.findViewById(id);
      if (groupFileMenu == null) {
        break missingId;
      }

      id = R.id.icon_back;
      RelativeLayout iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_front;
      RelativeLayout iconFront = rootView.findViewById(id);
      if (iconFront == null) {
        break missingId;
      }

      // Also unchecked, so a missing last_edited_by never reaches the error path.
      TextView lastEditedBy = rootView.findViewById(R.id.last_edited_by);
      id = R.id.options_menu_layout;
      RelativeLayout optionsMenuLayout = rootView.findViewById(id);
      if (optionsMenuLayout == null) {
        break missingId;
      }

      id = R.id.personal_file_mark;
      ImageView personalFileMark = rootView.findViewById(id);
      if (personalFileMark == null) {
        break missingId;
      }

      // The root must be a ContentFileItemView; any other type fails this cast with
      // ClassCastException.
      return new ContentFileItemBinding((ContentFileItemView) rootView, badgeForSync, cbSelect,
          extraFileSizeLayout, extraLastEditedBy, fileBreadcrumbs, fileDescription,
          fileDetailsLayout, fileIcon, fileIconBackgroundEdit, fileItemSize, fileName,
          groupFileMenu, iconBack, iconFront, lastEditedBy, optionsMenuLayout, personalFileMark);
    }
    // Builds the message from the resource name of the first missing required id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
