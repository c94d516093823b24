/*
 * Holds typed references to the children of an action bar layout whose root is a Toolbar: a
 * LinearLayout holding a select-all CheckBox and a selected-items TextView, and a LinearLayout
 * holding module-name and page-name TextViews. bind is the only way to build an instance. It looks
 * up each child by id inside the given toolbar and passes them to the private constructor. If any
 * child is absent it throws NullPointerException with the resource name of that child. The toolbar
 * field and the root are the same object.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ActionBarMainBinding implements ViewBinding {
  /**
   * Same object as the toolbar field; getRoot returns it so callers can place the whole action bar
   * in a view tree.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout editModeLayout;

  @NonNull
  public final CheckBox selectAllMain;

  @NonNull
  public final TextView selectedItemsMain;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleModuleName;

  @NonNull
  public final TextView titlePageName;

  @NonNull
  public final Toolbar toolbar;

  private ActionBarMainBinding(@NonNull Toolbar rootView, @NonNull LinearLayout editModeLayout,
      @NonNull CheckBox selectAllMain, @NonNull TextView selectedItemsMain,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleModuleName,
      @NonNull TextView titlePageName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editModeLayout = editModeLayout;
    this.selectAllMain = selectAllMain;
    this.selectedItemsMain = selectedItemsMain;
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

  /**
   * findViewById searches the whole subtree under rootView, so a child may sit at any depth. The
   * lookups run in a fixed order, and when several ids are missing only the first one checked is
   * reported.
   */
  @NonNull
  public static ActionBarMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_mode_layout;
      LinearLayout editModeLayout = rootView.findViewById(id);
      if (editModeLayout == null) {
        break missingId;
      }

      id = R.id.select_all_main;
      CheckBox selectAllMain = rootView.findViewById(id);
      if (selectAllMain == null) {
        break missingId;
      }

      id = R.id.selected_items_main;
      TextView selectedItemsMain = rootView.findViewById(id);
      if (selectedItemsMain == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_module_name;
      TextView titleModuleName = rootView.findViewById(id);
      if (titleModuleName == null) {
        break missingId;
      }

      id = R.id.title_page_name;
      TextView titlePageName = rootView.findViewById(id);
      if (titlePageName == null) {
        break missingId;
      }

      // rootView itself serves as the toolbar. The cast throws ClassCastException if the root is
      // not a Toolbar, even after every child was found.
      Toolbar toolbar = (Toolbar) rootView;

      return new ActionBarMainBinding((Toolbar) rootView, editModeLayout, selectAllMain,
          selectedItemsMain, titleLayout, titleModuleName, titlePageName, toolbar);
    }
    // id still holds the value assigned just before the failed lookup. A layout that lacks only
    // title_page_name therefore gives a message ending in id/title_page_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
