/*
 * Wraps the status message layout, whose RelativeLayout root has no child views bound by id. bind
 * only null-checks the root and casts it. inflate inflates view_status_message, attaches it to the
 * parent if asked, and calls bind.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

/**
 * A view binding for the view_status_message.xml layout.
 * This allows findViewById lookups to be done in a compile-time safe manner.
 */
public final class StatusMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private StatusMessageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusMessageBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root instead throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RelativeLayout throws ClassCastException.
    return new StatusMessageBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static StatusMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_status_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
