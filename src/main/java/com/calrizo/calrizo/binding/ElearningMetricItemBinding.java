/*
 * Binds one metric item: an icon, a label and a value on a ConstraintLayout root. bind checks
 * guideline, iv_metric_icon, tv_metric_label and tv_metric_value, in that order. It throws
 * NullPointerException naming the first one absent. inflate inflates item_elearning_metric against
 * an optional parent and ends in bind.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

/**
 * A view binding for the item_elearning_metric.xml layout.
 * This allows findViewById lookups to be done in a compile-time safe manner.
 */
public final class ElearningMetricItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView metricIcon;

  @NonNull
  public final TextView metricLabel;

  @NonNull
  public final TextView metricValue;

  /**
   * bind requires the guideline before it gets here, but the binding exposes only the three
   * content views.
   */
  private ElearningMetricItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView metricIcon, @NonNull TextView metricLabel,
      @NonNull TextView metricValue) {
    this.rootView = rootView;
    this.metricIcon = metricIcon;
    this.metricLabel = metricLabel;
    this.metricValue = metricValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElearningMetricItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The guideline is checked first, so a layout missing both it and the icon reports
      // guideline.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_metric_icon;
      ImageView metricIcon = rootView.findViewById(id);
      if (metricIcon == null) {
        break missingId;
      }

      id = R.id.tv_metric_label;
      TextView metricLabel = rootView.findViewById(id);
      if (metricLabel == null) {
        break missingId;
      }

      id = R.id.tv_metric_value;
      TextView metricValue = rootView.findViewById(id);
      if (metricValue == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is the last step, after all four lookups have
      // succeeded.
      return new ElearningMetricItemBinding((ConstraintLayout) rootView, guideline, metricIcon,
          metricLabel, metricValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ElearningMetricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from the parent
    // without being attached; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_elearning_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
