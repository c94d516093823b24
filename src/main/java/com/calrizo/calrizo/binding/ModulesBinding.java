/*
 * Binds a modules list screen rooted in a RelativeLayout, exposing an empty-state text, a
 * RecyclerView of modules and a SwipeRefreshLayout. bind requires five children, among them a
 * CoordinatorLayout with id main_content and a StatusMessageView, and fails on the first one
 * missing.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.common.views.statusmessage.StatusMessageView;
import com.calrizo.raumgestalter.R;

public final class ModulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView modulesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ModulesBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView modulesList,
      @NonNull StatusMessageView statusMessageView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.modulesList = modulesList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty-state text has the id empty. The checks run in the order empty, main_content,
      // rv_my_modules, status_message_view, swipe_modules, and the first absent one is reported.
      id = R.id.empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so the list is found at any
      // nesting depth.
      id = R.id.rv_my_modules;
      RecyclerView modulesList = rootView.findViewById(id);
      if (modulesList == null) {
        break missingId;
      }

      id = R.id.status_message_view;
      StatusMessageView statusMessageView = rootView.findViewById(id);
      if (statusMessageView == null) {
        break missingId;
      }

      id = R.id.swipe_modules;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast is the last step and throws ClassCastException
      // instead of the missing-view exception.
      return new ModulesBinding((RelativeLayout) rootView, emptyText, mainContent, modulesList,
          statusMessageView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
