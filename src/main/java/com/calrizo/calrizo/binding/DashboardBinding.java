/*
 * Binds the dashboard layout, whose root is a DrawerLayout holding three navigation views, a
 * fragment container, a status message view and a toolbar. inflate builds the tree from
 * activity_dashboard and passes its root to bind. bind checks the six child IDs in order and nests
 * a CardToolbarBinding for the toolbar. The root also fills the drawerLayout field, so both refer
 * to the same object.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.calrizo.calrizo.ui.common.views.statusmessage.StatusMessageView;
import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object that getRoot() returns, because bind casts the root itself for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawersParentNavView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavigationView navViewFooter;

  @NonNull
  public final CardToolbarBinding toolbar;

  private DashboardBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView drawersParentNavView, @NonNull FrameLayout fragmentContainer,
      @NonNull NavigationView navView, @NonNull NavigationView navViewFooter,
      @NonNull StatusMessageView statusMessageView, @NonNull CardToolbarBinding toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawersParentNavView = drawersParentNavView;
    this.navView = navView;
    this.navViewFooter = navViewFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout params are generated, so layout_* attributes on the root
    // element are not applied by this inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than with a missing-ID message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawers_parent_nav_view;
      NavigationView drawersParentNavView = rootView.findViewById(id);
      if (drawersParentNavView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_view_footer;
      NavigationView navViewFooter = rootView.findViewById(id);
      if (navViewFooter == null) {
        break missingId;
      }

      id = R.id.status_message_view;
      StatusMessageView statusMessageView = rootView.findViewById(id);
      if (statusMessageView == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View and then handed to CardToolbarBinding.bind, which
      // receives the toolbar subtree rather than the dashboard root.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CardToolbarBinding binding_toolbar = CardToolbarBinding.bind(toolbar);

      return new DashboardBinding((DrawerLayout) rootView, drawerLayout, drawersParentNavView,
          fragmentContainer, navView, navViewFooter, statusMessageView, binding_toolbar);
    }
    // Holds the ID of the first failed lookup; for example, status_message_view when both
    // drawers_parent_nav_view and fragment_container were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
