/*
 * Binds a conversation list screen rooted in a CoordinatorLayout. bind finds the empty-state text,
 * the create button, the swipe-refresh container and the RecyclerView. The resulting object
 * exposes the empty view, refresh layout and list, while getRoot returns the coordinator. Any
 * child missing from the hierarchy stops binding with a NullPointerException naming its ID.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrizo.raumgestalter.R;

public final class ConversationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView conversationsList;

  /**
   * fabCreate and coordinatorLayout are accepted but not stored. The create button must exist for
   * bind to succeed, yet this binding gives no way to reach it.
   */
  private ConversationsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView emptyView,
      @NonNull FloatingActionButton fabCreate, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView conversationsList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.conversationsList = conversationsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab_create;
      FloatingActionButton fabCreate = rootView.findViewById(id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.refresh_conversations;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast is unguarded: a root that is not a CoordinatorLayout throws ClassCastException
      // here, after the first three IDs were already found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rv_conversations;
      RecyclerView conversationsList = rootView.findViewById(id);
      if (conversationsList == null) {
        break missingId;
      }

      return new ConversationsBinding((CoordinatorLayout) rootView, emptyView, fabCreate,
          refreshLayout, coordinatorLayout, conversationsList);
    }
    // Example: if rv_conversations is absent, id still holds R.id.rv_conversations, so the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
