/*
 * Inflates or binds the activity_module_overview layout: a RelativeLayout holding an app bar, a
 * bottom bar with navigation, a full-screen frame, a status message view, two included toolbar
 * sections and a SimpleViewPager. bind checks eleven child ids in a fixed order. It turns the two
 * included sections, toolbar and toolbar_section, into their own nested bindings as soon as each
 * is found. Callers get either a binding with every field set or a NullPointerException naming the
 * first missing id.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calrizo.calrizo.ui.common.views.SimpleViewPager;
import com.calrizo.calrizo.ui.common.views.statusmessage.StatusMessageView;
import com.calrizo.calrizo.ui.module.toolbar.EditModeBottomToolbar;
import com.calrizo.raumgestalter.R;
import androidx.viewbinding.ViewBinding;

public final class ModuleOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout layoutFullScreen;

  @NonNull
  public final FolderToolbarBinding toolbar;

  /**
   * editModeToolbar is matched by the id toolbar_edit_mode_bottom, a separate view from the
   * included toolbar.
   */
  @NonNull
  public final EditModeBottomToolbar editModeToolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ToolbarTitleSectionBinding toolbarSection;

  @NonNull
  public final SimpleViewPager viewPager;

  private ModuleOverviewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout bottomBarLayout, @NonNull View bottomBarLayoutShadow,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout layoutFullScreen,
      @NonNull StatusMessageView statusMessageView, @NonNull FolderToolbarBinding toolbar,
      @NonNull EditModeBottomToolbar editModeToolbar, @NonNull LinearLayout toolbarLayout,
      @NonNull ToolbarTitleSectionBinding toolbarSection, @NonNull SimpleViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.layoutFullScreen = layoutFullScreen;
    this.toolbar = toolbar;
    this.editModeToolbar = editModeToolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarSection = toolbarSection;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root the right layout params; the
    // manual addView then attaches it without changing what is returned.
    View root = inflater.inflate(R.layout.activity_module_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar here uses the id appbar, with no underscore; it is a different resource from
      // the app_bar used in ModuleGradesBinding.
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      RelativeLayout bottomBarLayout = rootView.findViewById(id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout_shadow;
      View bottomBarLayoutShadow = rootView.findViewById(id);
      if (bottomBarLayoutShadow == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.layout_full_screen;
      FrameLayout layoutFullScreen = rootView.findViewById(id);
      if (layoutFullScreen == null) {
        break missingId;
      }

      id = R.id.status_message_view;
      StatusMessageView statusMessageView = rootView.findViewById(id);
      if (statusMessageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built partway through the sequence, before the remaining
      // lookups. If a later view such as view_pager is missing, this binding is discarded when the
      // exception is thrown.
      FolderToolbarBinding binding_toolbar = FolderToolbarBinding.bind(toolbar);

      id = R.id.toolbar_edit_mode_bottom;
      EditModeBottomToolbar editModeToolbar = rootView.findViewById(id);
      if (editModeToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      // toolbar_section is fetched as a plain View because it is passed to
      // ToolbarTitleSectionBinding.bind rather than stored directly.
      View toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }
      ToolbarTitleSectionBinding binding_toolbarSection = ToolbarTitleSectionBinding.bind(toolbarSection);

      id = R.id.view_pager;
      SimpleViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong class throws ClassCastException only
      // after all eleven children have been found.
      return new ModuleOverviewBinding((RelativeLayout) rootView, appBar, bottomBarLayout,
          bottomBarLayoutShadow, bottomNavigation, layoutFullScreen, statusMessageView,
          binding_toolbar, editModeToolbar, toolbarLayout, binding_toolbarSection, viewPager);
    }
    // Every lookup reassigns id before testing for null, so the name resolved here always belongs
    // to the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
