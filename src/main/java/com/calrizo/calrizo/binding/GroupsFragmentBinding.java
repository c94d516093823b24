/*
 * Binds the groups fragment layout: an empty-state text, a swipe-to-refresh container and the
 * groups RecyclerView, under a ConstraintLayout root. Only bind is provided, so the caller
 * inflates the layout. bind requires empty, refresh_groups and rv_groups, in that order. It throws
 * NullPointerException naming the first one missing.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class GroupsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout refreshGroups;

  @NonNull
  public final RecyclerView groupsList;

  private GroupsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyView,
      @NonNull SwipeRefreshLayout refreshGroups, @NonNull RecyclerView groupsList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshGroups = refreshGroups;
    this.groupsList = groupsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Same id, empty, as in FragmentGroupMembersBinding; findViewById returns the first match it
      // finds in this subtree.
      id = R.id.empty;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh_groups;
      SwipeRefreshLayout refreshGroups = rootView.findViewById(id);
      if (refreshGroups == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView groupsList = rootView.findViewById(id);
      if (groupsList == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every id was found.
      return new GroupsFragmentBinding((ConstraintLayout) rootView, emptyView, refreshGroups,
          groupsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
