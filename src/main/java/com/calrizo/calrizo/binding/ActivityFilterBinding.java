/*
 * Binds the activity_filter layout, whose root is a LinearLayout, exposing a show-results Button
 * and a nested ToolbarBinding. inflate creates the tree without attaching it, adds it to the
 * parent when asked, and then calls bind. bind requires filter_container, show_results and
 * toolbar, checked in that order, before building the instance.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button showResults;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout filterContainer,
      @NonNull Button showResults, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.showResults = showResults;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new LinearLayout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // A FrameLayout with id filter_container must be present. If it is absent the error names it,
    // even when show_results and toolbar exist.
    missingId: {
      id = R.id.filter_container;
      FrameLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.show_results;
      Button showResults = rootView.findViewById(id);
      if (showResults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The layout root must be a LinearLayout. Otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new ActivityFilterBinding((LinearLayout) rootView, filterContainer, showResults,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
