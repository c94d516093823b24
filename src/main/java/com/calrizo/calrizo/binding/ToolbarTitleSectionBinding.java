/*
 * Binds a toolbar layout whose root is itself an AppCompat Toolbar, holding a title layout with
 * module-name and page-name text views. bind requires title_layout_section,
 * title_module_name_section and title_page_name_section, in that order. It throws
 * NullPointerException naming the first one missing. There is no inflate, so the caller supplies
 * the root.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ToolbarTitleSectionBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleModuleName;

  @NonNull
  public final TextView titlePageName;

  /**
   * The same object as the root, exposed under its own name, so getRoot and toolbar return one
   * view.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarTitleSectionBinding(@NonNull Toolbar rootView, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleModuleName, @NonNull TextView titlePageName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleModuleName = titleModuleName;
    this.titlePageName = titlePageName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.title_layout_section;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_module_name_section;
      TextView titleModuleName = rootView.findViewById(id);
      if (titleModuleName == null) {
        break missingId;
      }

      id = R.id.title_page_name_section;
      TextView titlePageName = rootView.findViewById(id);
      if (titlePageName == null) {
        break missingId;
      }

      // The root doubles as the toolbar, so no lookup is done and no id can be reported for it.
      // The cast throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarTitleSectionBinding((Toolbar) rootView, titleLayout, titleModuleName,
          titlePageName, toolbar);
    }
    // id can only be one of the three title ids here, because the toolbar itself is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
