/*
 * Binds the group members fragment layout: an empty-state text, a swipe-to-refresh container and
 * the members RecyclerView, under a ConstraintLayout root. bind looks up empty, refresh_members
 * and rv_members, in that order. It throws NullPointerException with the resource name of the
 * first missing id. inflate inflates fragment_group_members and passes the root to bind.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

/**
 * A view binding for the fragment_group_members.xml layout.
 * This allows findViewById lookups to be done in a compile-time safe manner.
 */
public final class FragmentGroupMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id empty, the same id GroupsFragmentBinding uses for its empty view.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout refreshMembers;

  @NonNull
  public final RecyclerView membersList;

  private FragmentGroupMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull SwipeRefreshLayout refreshMembers,
      @NonNull RecyclerView membersList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshMembers = refreshMembers;
    this.membersList = membersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMembersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.empty;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh_members;
      // findViewById searches the whole subtree, so this id may sit at any depth, not only as a
      // direct child of the root.
      SwipeRefreshLayout refreshMembers = rootView.findViewById(id);
      if (refreshMembers == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView membersList = rootView.findViewById(id);
      if (membersList == null) {
        break missingId;
      }

      return new FragmentGroupMembersBinding((ConstraintLayout) rootView, emptyView, refreshMembers,
          membersList);
    }
    // Example: a layout with empty and refresh_members but no rv_members leaves id at
    // R.id.rv_members, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, the explicit addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
