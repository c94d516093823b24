/*
 * Binds a view whose root is a RelativeLayout holding one FilterOverviewView under id
 * filter_overview. bind throws NullPointerException naming filter_overview if that view is
 * missing, and ClassCastException if the root is not a RelativeLayout. There is no inflate helper,
 * so callers pass an already inflated root.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewView;
import com.calrizo.raumgestalter.R;

public final class ViewFilterOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FilterOverviewView filterOverview;

  private ViewFilterOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterOverviewView filterOverview) {
    this.rootView = rootView;
    this.filterOverview = filterOverview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterOverviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.filter_overview;
      // The view found must be a FilterOverviewView. A view of another class under this id throws
      // ClassCastException at this assignment.
      FilterOverviewView filterOverview = rootView.findViewById(id);
      if (filterOverview == null) {
        break missingId;
      }

      // The root is cast only after the child was found.
      return new ViewFilterOverviewBinding((RelativeLayout) rootView, filterOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
