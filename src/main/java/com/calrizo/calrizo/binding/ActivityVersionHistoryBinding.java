/*
 * Wraps the activity_version_history layout, whose root is a LinearLayout, and exposes its
 * version-file button and the nested toolbar binding as fields. Both inflate overloads route
 * through bind. bind looks up each required child by ID, throws if one is absent, then passes the
 * toolbar view to ToolbarBinding.bind.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ActivityVersionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goToVersionFile;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityVersionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button goToVersionFile, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.goToVersionFile = goToVersionFile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent instead of
    // the inflated root, and bind would search the wrong view; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_version_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionHistoryBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      id = R.id.go_to_version_file;
      Button goToVersionFile = rootView.findViewById(id);
      if (goToVersionFile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Resolves the toolbar's own children through its binding, reached only after both IDs here
      // were found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the bound view to be a LinearLayout, otherwise ClassCastException.
      return new ActivityVersionHistoryBinding((LinearLayout) rootView, goToVersionFile,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
