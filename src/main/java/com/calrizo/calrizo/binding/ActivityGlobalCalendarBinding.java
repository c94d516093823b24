/*
 * Wraps the root of the global calendar activity layout and exposes its nested toolbar as a
 * CardToolbarBinding. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each required child by id, in a fixed order, and builds the binding only when every one
 * is found. Otherwise it throws NullPointerException carrying the resource name of the first id
 * that was missing.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

/**
 * A view binding for the activity_global_calendar.xml layout.
 * This allows findViewById lookups to be done in a compile-time safe manner.
 */
public final class ActivityGlobalCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built during bind by running CardToolbarBinding.bind on the view with id toolbar, not on the
   * root.
   */
  @NonNull
  public final CardToolbarBinding toolbar;

  private ActivityGlobalCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull CardToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // bind fails if main_container is absent, even though the binding keeps only the root and the
    // toolbar.
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CardToolbarBinding bindtoolbar = CardToolbarBinding.bind(toolbar);

      return new ActivityGlobalCalendarBinding((RelativeLayout) rootView, mainContainer,
          bindtoolbar);
    }
    // Reached only through a break, so id holds the lookup that failed; for example R.id.toolbar
    // when main_container was found but toolbar was not. The label and this local share the name
    // missingId legally, since Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityGlobalCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done afterwards by addView, so bind gets
    // the inflated root either way; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_global_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
