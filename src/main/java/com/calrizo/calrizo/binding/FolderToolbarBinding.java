/*
 * Typed access to the folder toolbar layout: bind finds seven child views by id under the given
 * root, fails with the missing view's resource name if any is absent, and only then casts the root
 * to Toolbar. The private constructor assigns each found view to every field that aliases it, so
 * all aliases are one object and a change made through one, such as text or visibility, shows
 * through the others.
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

/**
 * Binding for view_folder_toolbar.xml, the toolbar of the module and folder screens: a Toolbar root
 * with a title, a title layout (page and module name) and an edit-mode layout (select-all check box
 * and selected count). The screens read the same views under different names, so several fields
 * hold the same view: toolbar and actionToolbar; title and pageTitleView; titlePageName and
 * titleView; titleModuleName and subtitleView; editModeLayout and syncProgress; selectAllMain and
 * selectAllCheckBox; selectedItemsMain and selectedCountView.
 */
public final class FolderToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar actionToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView pageTitleView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titlePageName;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleModuleName;

  @NonNull
  public final TextView subtitleView;

  /**
   * The group screens' names for titlePageName and titleModuleName.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarSubtitle;

  /**
   * Shown instead of titleLayout while files are being selected.
   */
  @NonNull
  public final LinearLayout editModeLayout;

  @NonNull
  public final LinearLayout syncProgress;

  @NonNull
  public final CheckBox selectAllMain;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final TextView selectedItemsMain;

  @NonNull
  public final TextView selectedCountView;

  /**
   * Receives each view once and fans it out to its aliases; a new alias needs only a field and an
   * assignment here, not a change to bind.
   */
  private FolderToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull TextView titlePageName,
      @NonNull TextView titleModuleName, @NonNull LinearLayout editModeLayout,
      @NonNull CheckBox selectAllMain, @NonNull TextView selectedItemsMain,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionToolbar = toolbar;
    this.title = title;
    this.pageTitleView = title;
    this.titleLayout = titleLayout;
    this.titlePageName = titlePageName;
    this.titleView = titlePageName;
    this.titleModuleName = titleModuleName;
    this.subtitleView = titleModuleName;
    this.toolbarTitle = titlePageName;
    this.toolbarSubtitle = titleModuleName;
    this.editModeLayout = editModeLayout;
    this.syncProgress = editModeLayout;
    this.selectAllMain = selectAllMain;
    this.selectAllCheckBox = selectAllMain;
    this.selectedItemsMain = selectedItemsMain;
    this.selectedCountView = selectedItemsMain;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in a fixed order and stops at the first missing one, so the error names
   * only that view even if later ones are absent too.
   */
  @NonNull
  public static FolderToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Every path through the block either returns or breaks, so the code after it runs only when a
    // view is missing.
    missingId: {
      // Set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.title;
      // A view of another type under this id throws ClassCastException at this assignment, not the
      // missing-view error.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_page_name;
      TextView titlePageName = rootView.findViewById(id);
      if (titlePageName == null) {
        break missingId;
      }

      id = R.id.title_module_name;
      TextView titleModuleName = rootView.findViewById(id);
      if (titleModuleName == null) {
        break missingId;
      }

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

      // The Toolbar cast runs after every child is found, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      // rootView is cast again for the root field; being the same object, root and toolbar can
      // never differ.
      return new FolderToolbarBinding((Toolbar) rootView, title, titleLayout, titlePageName,
          titleModuleName, editModeLayout, selectAllMain, selectedItemsMain, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException for an id the root's resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so only the message says which view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
