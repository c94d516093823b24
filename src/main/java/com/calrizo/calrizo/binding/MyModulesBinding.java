/*
 * Binds a RelativeLayout root that holds the modules RecyclerView and its SwipeRefreshLayout, so
 * callers reach both through final fields after one bind call.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class MyModulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView modulesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private MyModulesBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView modulesList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.modulesList = modulesList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.rv_my_modules;
      RecyclerView modulesList = rootView.findViewById(id);
      if (modulesList == null) {
        break missingId;
      }

      id = R.id.swipe_modules;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new MyModulesBinding((RelativeLayout) rootView, modulesList, swipeRefresh);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
