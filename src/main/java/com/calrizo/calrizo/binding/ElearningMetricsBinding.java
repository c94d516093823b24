/*
 * Binds a metrics screen made of a swipe-to-refresh layout, a metrics view, a notes card with a
 * badge count, and an empty-state layout with a sync button. Only bind is offered, so the caller
 * supplies an already inflated RelativeLayout root. bind checks eleven child IDs in a fixed order
 * and throws on the first one missing. Six of the found views are kept as public fields.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.elearning.views.MetricsView;
import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class ElearningMetricsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout emptySyncLayout;

  @NonNull
  public final TextView fileBadgeCount;

  @NonNull
  public final CardView goToNotes;

  /**
   * Found inside the root by the swipe_content_text ID; it is not the root itself, which is a
   * RelativeLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContentText;

  @NonNull
  public final MetricsView viewElearningMetrics;

  private ElearningMetricsBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull RelativeLayout emptySyncLayout, @NonNull TextView fileBadgeCount,
      @NonNull CardView goToNotes, @NonNull ImageView ivArrow,
      @NonNull NestedScrollView layoutMetrics, @NonNull CardView metricsCard,
      @NonNull SwipeRefreshLayout swipeContentText, @NonNull ImageView syncButtonEmpty,
      @NonNull TextView tvNotes, @NonNull MetricsView viewElearningMetrics) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptySyncLayout = emptySyncLayout;
    this.fileBadgeCount = fileBadgeCount;
    this.goToNotes = goToNotes;
    this.swipeContentText = swipeContentText;
    this.viewElearningMetrics = viewElearningMetrics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElearningMetricsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_sync_layout;
      RelativeLayout emptySyncLayout = rootView.findViewById(id);
      if (emptySyncLayout == null) {
        break missingId;
      }

      id = R.id.file_badge_count;
      TextView fileBadgeCount = rootView.findViewById(id);
      if (fileBadgeCount == null) {
        break missingId;
      }

      id = R.id.go_to_notes;
      CardView goToNotes = rootView.findViewById(id);
      if (goToNotes == null) {
        break missingId;
      }

      // iv_arrow, layout_metrics and metrics_card have no field, but their absence still makes
      // bind fail, so the layout must keep them.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_metrics;
      NestedScrollView layoutMetrics = rootView.findViewById(id);
      if (layoutMetrics == null) {
        break missingId;
      }

      id = R.id.metrics_card;
      CardView metricsCard = rootView.findViewById(id);
      if (metricsCard == null) {
        break missingId;
      }

      id = R.id.swipe_content_text;
      SwipeRefreshLayout swipeContentText = rootView.findViewById(id);
      if (swipeContentText == null) {
        break missingId;
      }

      id = R.id.sync_button_empty;
      ImageView syncButtonEmpty = rootView.findViewById(id);
      if (syncButtonEmpty == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      // Checked last: if both tv_notes and view_elearning_metrics are missing, the error names
      // tv_notes, because the first failed lookup stops the search.
      id = R.id.view_elearning_metrics;
      MetricsView viewElearningMetrics = rootView.findViewById(id);
      if (viewElearningMetrics == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException, but only
      // after all eleven lookups succeed.
      return new ElearningMetricsBinding((RelativeLayout) rootView, empty, emptySyncLayout,
          fileBadgeCount, goToNotes, ivArrow, layoutMetrics, metricsCard, swipeContentText,
          syncButtonEmpty, tvNotes, viewElearningMetrics);
    }
    // getResourceName yields a package:id/entry string, so for a missing notes card the message
    // ends with id/go_to_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
