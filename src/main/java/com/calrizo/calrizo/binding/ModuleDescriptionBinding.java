/*
 * Wraps the module description layout, whose root is itself a SwipeRefreshLayout containing a
 * FrameLayout with id module_description_layout. Only that FrameLayout is looked up by id. The
 * swipeRefreshLayout field is the root cast again, so it and getRoot return the same object.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ModuleDescriptionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout moduleDescriptionLayout;

  /**
   * Same instance as rootView, so listeners or refresh state set through either reference act on
   * one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ModuleDescriptionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout moduleDescriptionLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.moduleDescriptionLayout = moduleDescriptionLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.module_description_layout;
      FrameLayout moduleDescriptionLayout = rootView.findViewById(id);
      if (moduleDescriptionLayout == null) {
        break missingId;
      }

      // The root is not looked up by id, so no missing-view error can name it; a root of another
      // type fails here with ClassCastException instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ModuleDescriptionBinding((SwipeRefreshLayout) rootView, moduleDescriptionLayout,
          swipeRefreshLayout);
    }
    // module_description_layout is the only id this path can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
