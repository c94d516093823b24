/*
 * Binds an already inflated filter-list view with a RelativeLayout root: bind looks up the
 * children by ID and hands them to the private constructor. The RecyclerView is exposed twice, as
 * rvFilter and filterList, so callers using either name share one instance.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class FilterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Same object as rvFilter; the filter option list reads it under this name.
   */
  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final SwipeRefreshLayout swipeFilters;

  /**
   * The empty TextView is passed in but has no field; bind still requires it, so a layout lacking
   * R.id.empty cannot be bound.
   */
  private FilterListBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull RecyclerView rvFilter, @NonNull SwipeRefreshLayout swipeFilters) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.filterList = rvFilter;
    this.swipeFilters = swipeFilters;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides the reported ID;
      // for example, a missing swipe_filters with the other two present gives a message naming
      // swipe_filters.
      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.swipe_filters;
      SwipeRefreshLayout swipeFilters = rootView.findViewById(id);
      if (swipeFilters == null) {
        break missingId;
      }

      return new FilterListBinding((RelativeLayout) rootView, empty, rvFilter, swipeFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
