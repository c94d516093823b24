/*
 * Wraps the activity_event_details layout, giving typed access to an EventDetailsView and a nested
 * toolbar wrapped in its own ToolbarBinding. Callers either inflate the layout here or pass an
 * already inflated root to bind; both paths end in bind. bind throws NullPointerException naming
 * the first id it cannot find.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.eventdetails.views.EventDetailsView;
import com.calrizo.raumgestalter.R;

public final class ActivityEventDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EventDetailsView eventDetailsView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityEventDetailsBinding(@NonNull View rootView,
      @NonNull EventDetailsView eventDetailsView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.eventDetailsView = eventDetailsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are applied and nothing is attached; the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return the parent
    // instead of the new root, and bind would then search the wrong view. attachToParent is
    // honoured afterwards through addView.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.event_details_view;
      EventDetailsView eventDetailsView = rootView.findViewById(id);
      if (eventDetailsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The view with id toolbar is handed to ToolbarBinding.bind, which requires that view to be
      // a Toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityEventDetailsBinding(rootView, eventDetailsView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
