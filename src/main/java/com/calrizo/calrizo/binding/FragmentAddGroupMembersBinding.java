/*
 * Inflates or binds the add-group-members layout, a ConstraintLayout root holding an empty-state
 * text, a swipe-to-refresh container and a member RecyclerView. inflate always routes through
 * bind. bind resolves the three children in turn and aborts with a NullPointerException naming the
 * first absent ID. The list is stored under two field names pointing at the same RecyclerView.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class FragmentAddGroupMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout refreshMembers;

  @NonNull
  public final RecyclerView rvMembers;

  /**
   * Same object as rvMembers; the add-members screen reads the list under this name.
   */
  @NonNull
  public final RecyclerView membersList;

  private FragmentAddGroupMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull SwipeRefreshLayout refreshMembers,
      @NonNull RecyclerView rvMembers) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshMembers = refreshMembers;
    this.rvMembers = rvMembers;
    this.membersList = rvMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupMembersBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      // The field emptyView is read from the view with ID empty, so renaming that ID in the layout
      // breaks this lookup whatever the field is called.
      id = R.id.empty;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh_members;
      SwipeRefreshLayout refreshMembers = rootView.findViewById(id);
      if (refreshMembers == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = rootView.findViewById(id);
      if (rvMembers == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentAddGroupMembersBinding((ConstraintLayout) rootView, emptyView,
          refreshMembers, rvMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
