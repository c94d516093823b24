/*
 * Inflates or binds the main progress layout and exposes its cancel button, complex progress
 * container, operation name text and simple progress bar. Both inflate overloads end in bind. bind
 * checks seven child ids in a fixed order and throws NullPointerException naming the first one
 * that is absent. The root must be a RelativeLayout, which is checked by the cast after all
 * lookups succeed.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class MainProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelOperation;

  @NonNull
  public final RelativeLayout complexProgress;

  @NonNull
  public final TextView operationName;

  @NonNull
  public final ProgressBar simpleProgress;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private MainProgressBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelOperation,
      @NonNull RelativeLayout complexProgress, @NonNull RelativeLayout mainContentLayout,
      @NonNull TextView operationName, @NonNull TextView operationStatus,
      @NonNull ProgressBar progressView, @NonNull ProgressBar simpleProgress) {
    this.rootView = rootView;
    this.cancelOperation = cancelOperation;
    this.complexProgress = complexProgress;
    this.operationName = operationName;
    this.simpleProgress = simpleProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static MainProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards. This lets the parent supply layout
    // params while inflate still returns the layout root that bind needs; attaching during inflate
    // would return the parent instead. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_main_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.cancel_operation;
      Button cancelOperation = rootView.findViewById(id);
      if (cancelOperation == null) {
        break missingId;
      }

      id = R.id.complex_progress;
      RelativeLayout complexProgress = rootView.findViewById(id);
      if (complexProgress == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      RelativeLayout mainContentLayout = rootView.findViewById(id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.operation_name;
      TextView operationName = rootView.findViewById(id);
      if (operationName == null) {
        break missingId;
      }

      id = R.id.operation_status;
      TextView operationStatus = rootView.findViewById(id);
      if (operationStatus == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.simple_progress;
      ProgressBar simpleProgress = rootView.findViewById(id);
      if (simpleProgress == null) {
        break missingId;
      }

      return new MainProgressBinding((RelativeLayout) rootView, cancelOperation, complexProgress,
          mainContentLayout, operationName, operationStatus, progressView, simpleProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
