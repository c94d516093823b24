/*
 * Wraps the community list layout in typed fields. bind looks up eight required child ids under
 * the given root and throws a NullPointerException naming the first one it cannot find. When all
 * are found, it builds an instance that exposes the filter container, the recycler list and the
 * swipe-refresh layout as final fields, and the root through getRoot. The root passed in must be a
 * RelativeLayout.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.calrizo.calrizo.ui.common.views.statusmessage.StatusMessageView;
import com.calrizo.raumgestalter.R;

public final class CommunityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterCommunity;

  @NonNull
  public final RecyclerView communityList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so every instance comes from bind, after each argument has been found under the root.
   */
  private CommunityListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView empty, @NonNull LinearLayout filterCommunity,
      @NonNull TextView filterModulesBy, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView communityList, @NonNull StatusMessageView statusMessageView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.filterCommunity = filterCommunity;
    this.communityList = communityList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Every break leaves this labeled block with id already set to the failed lookup. The return
    // inside is the only exit on success, so the code after the block runs only on failure.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter_community;
      LinearLayout filterCommunity = rootView.findViewById(id);
      if (filterCommunity == null) {
        break missingId;
      }

      id = R.id.filter_modules_by;
      TextView filterModulesBy = rootView.findViewById(id);
      if (filterModulesBy == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rv_community;
      RecyclerView communityList = rootView.findViewById(id);
      if (communityList == null) {
        break missingId;
      }

      id = R.id.status_message_view;
      StatusMessageView statusMessageView = rootView.findViewById(id);
      if (statusMessageView == null) {
        break missingId;
      }

      id = R.id.swipe_community;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout. Because it runs after all lookups,
      // a missing child is reported before a wrong root class.
      return new CommunityListBinding((RelativeLayout) rootView, appbar, empty, filterCommunity,
          filterModulesBy, mainContent, communityList, statusMessageView, swipeRefresh);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
