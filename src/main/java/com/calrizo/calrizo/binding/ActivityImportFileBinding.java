/*
 * Binds the import-file activity layout: the two action buttons, the bottom bar, the content
 * container, the folder toolbar sub-binding and the edit-mode bottom toolbar. bind checks ten ids
 * in a fixed order and stops at the first one absent from the tree. It then throws
 * NullPointerException with that id's resource name. The nested toolbar is bound through
 * FolderToolbarBinding as soon as its view is found. Both inflate overloads end in bind, so a
 * layout lacking any of these ids fails as soon as it is inflated.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrizo.calrizo.ui.module.toolbar.EditModeBottomToolbar;
import com.calrizo.raumgestalter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the activity_import_file.xml layout.
 * This allows findViewById lookups to be done in a compile-time safe manner.
 */
public final class ActivityImportFileBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a RelativeLayout, or bind throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FolderToolbarBinding toolbar;

  @NonNull
  public final EditModeBottomToolbar editModeToolbar;

  /**
   * Receives every view bind found. The shadow, the import container, the bottom toolbar row and
   * the toolbar view are only checked for presence; the root and the six public fields are what is
   * stored.
   */
  private ActivityImportFileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button uploadButton,
      @NonNull LinearLayout bottomBarLayout, @NonNull View bottomBarLayoutShadow,
      @NonNull LinearLayout container, @NonNull FrameLayout importFileContainer,
      @NonNull FolderToolbarBinding toolbar, @NonNull RelativeLayout toolbarBottom,
      @NonNull EditModeBottomToolbar editModeToolbar, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.uploadButton = uploadButton;
    this.bottomBarLayout = bottomBarLayout;
    this.container = container;
    this.toolbar = toolbar;
    this.editModeToolbar = editModeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both action_cancel and action_upload are
      // missing, the error names action_cancel.
      id = R.id.action_cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.action_upload;
      Button uploadButton = rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = rootView.findViewById(id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout_shadow;
      View bottomBarLayoutShadow = rootView.findViewById(id);
      if (bottomBarLayoutShadow == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.import_file_container;
      FrameLayout importFileContainer = rootView.findViewById(id);
      if (importFileContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before toolbar_bottom and the later ids are checked, so any exception from
      // FolderToolbarBinding.bind is raised ahead of a later missing-id error.
      FolderToolbarBinding bindtoolbar = FolderToolbarBinding.bind(toolbar);

      id = R.id.toolbar_bottom;
      RelativeLayout toolbarBottom = rootView.findViewById(id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_mode_bottom;
      // The result is cast to the custom EditModeBottomToolbar type at assignment, so a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      EditModeBottomToolbar editModeToolbar = rootView.findViewById(id);
      if (editModeToolbar == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ActivityImportFileBinding((RelativeLayout) rootView, cancelButton, uploadButton,
          bottomBarLayout, bottomBarLayoutShadow, container, importFileContainer, bindtoolbar,
          toolbarBottom, editModeToolbar, viewToolbar);
    }
    // id still holds the lookup that was running when the break happened; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import_file, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}
