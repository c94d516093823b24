/*
 * Binds the e-learning metrics layout: a launch button and four ItemMetricView entries for
 * completion, score, success and total time, inside a ConstraintLayout root. inflate builds the
 * tree from view_elearning_metrics and passes it to bind. bind requires seven ids in order,
 * including two Barrier views, before it builds the binding. Only the button and the metric views
 * become public fields.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrizo.calrizo.ui.module.elearning.views.ItemMetricView;
import com.calrizo.raumgestalter.R;

import androidx.viewbinding.ViewBinding;

public final class ElearningMetricsBinding2 implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to ConstraintLayout, so only the layout's
   * top element can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLaunchLink;

  @NonNull
  public final ItemMetricView itemMetricCompleted;

  @NonNull
  public final ItemMetricView itemMetricScore;

  @NonNull
  public final ItemMetricView itemMetricSuccess;

  @NonNull
  public final ItemMetricView itemMetricTotalTime;

  private ElearningMetricsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrierBottom, @NonNull Button btnLaunchLink,
      @NonNull ItemMetricView itemMetricCompleted, @NonNull ItemMetricView itemMetricScore,
      @NonNull ItemMetricView itemMetricSuccess, @NonNull ItemMetricView itemMetricTotalTime) {
    this.rootView = rootView;
    this.btnLaunchLink = btnLaunchLink;
    this.itemMetricCompleted = itemMetricCompleted;
    this.itemMetricScore = itemMetricScore;
    this.itemMetricSuccess = itemMetricSuccess;
    this.itemMetricTotalTime = itemMetricTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElearningMetricsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_elearning_metrics, parent, false);
    if (attachToParent) {
      // The root was inflated unattached, so it is added to parent here exactly once, and bind
      // still receives the root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElearningMetricsBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barriers are looked up first, so a layout missing a barrier fails before any metric
      // view is checked. The error always names whichever id is missing first in this order.
      id = R.id.barrier_1;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btn_launch_link;
      Button btnLaunchLink = rootView.findViewById(id);
      if (btnLaunchLink == null) {
        break missingId;
      }

      id = R.id.item_metric_completed;
      ItemMetricView itemMetricCompleted = rootView.findViewById(id);
      if (itemMetricCompleted == null) {
        break missingId;
      }

      id = R.id.item_metric_score;
      ItemMetricView itemMetricScore = rootView.findViewById(id);
      if (itemMetricScore == null) {
        break missingId;
      }

      id = R.id.item_metric_success;
      ItemMetricView itemMetricSuccess = rootView.findViewById(id);
      if (itemMetricSuccess == null) {
        break missingId;
      }

      id = R.id.item_metric_total_time;
      ItemMetricView itemMetricTotalTime = rootView.findViewById(id);
      if (itemMetricTotalTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast then assumes the root is a
      // ConstraintLayout, and any other root type throws ClassCastException even though every id
      // resolved.
      return new ElearningMetricsBinding2((ConstraintLayout) rootView, barrier1, barrierBottom,
          btnLaunchLink, itemMetricCompleted, itemMetricScore, itemMetricSuccess,
          itemMetricTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
