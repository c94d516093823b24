/*
 * Turns the module description layout into a typed set of views. inflate expands
 * view_module_description and passes its root to bind, which looks up thirty-five child ids in
 * alphabetical order and throws NullPointerException naming the first one missing. When every
 * lookup succeeds, the constructor receives all found views plus the root. The instance keeps the
 * root and the views that callers fill: title, status, dates, durations, description web view,
 * metrics, zoom, final grade, responsibles, tags and certificate containers. The root must be a
 * ConstraintLayout; bind casts it right after the linearLayout2 lookup.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView;
import com.calrizo.calrizo.ui.module.elearning.views.MetricsView;
import com.calrizo.calrizo.ui.module.overview.views.ViewFinalGradeDetails;
import com.calrizo.calrizo.ui.module.overview.views.ZoomView;
import com.calrizo.raumgestalter.R;

public final class ModuleDescriptionBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; bind also passes this same object as the moduleDescription argument.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout certLayout;

  @NonNull
  public final LinearLayout certPlaceholder;

  @NonNull
  public final TextView emptyResponsibles;

  /**
   * Declared with the ViewFinalGradeDetails class, so bind rejects a final_grade_details view of
   * any other class with a ClassCastException.
   */
  @NonNull
  public final ViewFinalGradeDetails finalGradeDetails;

  @NonNull
  public final ConstraintLayout finalGradeLayout;

  @NonNull
  public final ConstraintLayout layoutExpectedDuration;

  @NonNull
  public final ConstraintLayout layoutModuleDuration;

  @NonNull
  public final CustomWebView moduleDescriptionDescription;

  @NonNull
  public final TextView moduleDuration;

  @NonNull
  public final TextView moduleEndDate;

  @NonNull
  public final TextView moduleExpectedDuration;

  @NonNull
  public final MetricsView moduleMetricsView;

  @NonNull
  public final TextView moduleStartDate;

  @NonNull
  public final TextView moduleStatus;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final LinearLayout responsiblesPlaceholder;

  @NonNull
  public final TextView tagHeader;

  @NonNull
  public final LinearLayout tagsPlaceholder;

  @NonNull
  public final ZoomView zoomView;

  /**
   * Arguments follow root in bind's lookup order, with moduleDescription at the point where bind
   * takes the root. The constructor is private, so every instance comes from bind with all views
   * found.
   */
  private ModuleDescriptionBinding2(@NonNull ConstraintLayout root, @NonNull TextView certLabel,
      @NonNull ConstraintLayout certLayout, @NonNull LinearLayout certPlaceholder,
      @NonNull View dividerDescription, @NonNull View dividerDuration, @NonNull View dividerTitle,
      @NonNull TextView durationLabel, @NonNull TextView emptyResponsibles,
      @NonNull TextView endDateLabel, @NonNull TextView expectedDurationLabel,
      @NonNull ViewFinalGradeDetails finalGradeDetails, @NonNull TextView finalGradeLabel,
      @NonNull ConstraintLayout finalGradeLayout, @NonNull ConstraintLayout layoutDuration,
      @NonNull ConstraintLayout layoutExpectedDuration, @NonNull RelativeLayout layoutMetrics,
      @NonNull ConstraintLayout layoutModuleDuration, @NonNull RelativeLayout layoutZoom,
      @NonNull ConstraintLayout linearLayout2, @NonNull ConstraintLayout moduleDescription,
      @NonNull CustomWebView moduleDescriptionDescription, @NonNull TextView moduleDuration,
      @NonNull TextView moduleEndDate, @NonNull TextView moduleExpectedDuration,
      @NonNull MetricsView moduleMetricsView, @NonNull TextView moduleStartDate,
      @NonNull TextView moduleStatus, @NonNull TextView moduleTitle,
      @NonNull TextView responsibleLabel, @NonNull ConstraintLayout responsiblesLayout,
      @NonNull LinearLayout responsiblesPlaceholder, @NonNull TextView startDateLabel,
      @NonNull TextView tagHeader, @NonNull LinearLayout tagsPlaceholder,
      @NonNull ConstraintLayout titleLayout, @NonNull ZoomView zoomView) {
    this.root = root;
    this.certLayout = certLayout;
    this.certPlaceholder = certPlaceholder;
    this.emptyResponsibles = emptyResponsibles;
    this.finalGradeDetails = finalGradeDetails;
    this.finalGradeLayout = finalGradeLayout;
    this.layoutExpectedDuration = layoutExpectedDuration;
    this.layoutModuleDuration = layoutModuleDuration;
    this.moduleDescriptionDescription = moduleDescriptionDescription;
    this.moduleDuration = moduleDuration;
    this.moduleEndDate = moduleEndDate;
    this.moduleExpectedDuration = moduleExpectedDuration;
    this.moduleMetricsView = moduleMetricsView;
    this.moduleStartDate = moduleStartDate;
    this.moduleStatus = moduleStatus;
    this.moduleTitle = moduleTitle;
    this.responsiblesPlaceholder = responsiblesPlaceholder;
    this.tagHeader = tagHeader;
    this.tagsPlaceholder = tagsPlaceholder;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This is the only inflate overload, so callers always choose a parent and whether to attach.
   * Attaching requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static ModuleDescriptionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards. This lets the parent supply layout
    // params while inflate still returns the layout root that bind needs; inflating with attach
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.view_module_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDescriptionBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Every break leaves this labeled block with id already set to the failing lookup. The return
    // inside is the only way out on success, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cert_label;
      TextView certLabel = rootView.findViewById(id);
      if (certLabel == null) {
        break missingId;
      }

      id = R.id.cert_layout;
      ConstraintLayout certLayout = rootView.findViewById(id);
      if (certLayout == null) {
        break missingId;
      }

      id = R.id.cert_placeholder;
      LinearLayout certPlaceholder = rootView.findViewById(id);
      if (certPlaceholder == null) {
        break missingId;
      }

      // The three dividers are typed as plain View, so any view class is accepted under their ids.
      // Each one is still required, and a missing one aborts the bind.
      id = R.id.divider_description;
      View dividerDescription = rootView.findViewById(id);
      if (dividerDescription == null) {
        break missingId;
      }

      id = R.id.divider_duration;
      View dividerDuration = rootView.findViewById(id);
      if (dividerDuration == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.duration_label;
      TextView durationLabel = rootView.findViewById(id);
      if (durationLabel == null) {
        break missingId;
      }

      // empty_responsibles is checked before responsibles_placeholder only because the lookups run
      // alphabetically. Lookup order changes which id the error names, not the result on success.
      id = R.id.empty_responsibles;
      TextView emptyResponsibles = rootView.findViewById(id);
      if (emptyResponsibles == null) {
        break missingId;
      }

      id = R.id.end_date_label;
      TextView endDateLabel = rootView.findViewById(id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.expected_duration_label;
      TextView expectedDurationLabel = rootView.findViewById(id);
      if (expectedDurationLabel == null) {
        break missingId;
      }

      id = R.id.final_grade_details;
      // The assignment casts the found view to ViewFinalGradeDetails. A view of another class
      // under this id throws ClassCastException here and never reaches the missing-view message.
      ViewFinalGradeDetails finalGradeDetails = rootView.findViewById(id);
      if (finalGradeDetails == null) {
        break missingId;
      }

      id = R.id.final_grade_label;
      TextView finalGradeLabel = rootView.findViewById(id);
      if (finalGradeLabel == null) {
        break missingId;
      }

      id = R.id.final_grade_layout;
      ConstraintLayout finalGradeLayout = rootView.findViewById(id);
      if (finalGradeLayout == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      ConstraintLayout layoutDuration = rootView.findViewById(id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_expected_duration;
      ConstraintLayout layoutExpectedDuration = rootView.findViewById(id);
      if (layoutExpectedDuration == null) {
        break missingId;
      }

      // layout_metrics and layout_zoom are fetched as RelativeLayout. As with every lookup here, a
      // view of another class under the id throws ClassCastException rather than being skipped.
      id = R.id.layout_metrics;
      RelativeLayout layoutMetrics = rootView.findViewById(id);
      if (layoutMetrics == null) {
        break missingId;
      }

      id = R.id.layout_module_duration;
      ConstraintLayout layoutModuleDuration = rootView.findViewById(id);
      if (layoutModuleDuration == null) {
        break missingId;
      }

      id = R.id.layout_zoom;
      RelativeLayout layoutZoom = rootView.findViewById(id);
      if (layoutZoom == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes moduleDescription. The cast throws
      // ClassCastException for a root of another class. Because it runs after linearLayout2, a
      // wrong root combined with a missing cert_label reports the NullPointerException first.
      ConstraintLayout moduleDescription = (ConstraintLayout) rootView;

      id = R.id.module_description_description;
      // This is the same checked cast as for the grade details: a view under this id that is not a
      // CustomWebView throws ClassCastException. The same holds for the MetricsView and ZoomView
      // lookups below.
      CustomWebView moduleDescriptionDescription = rootView.findViewById(id);
      if (moduleDescriptionDescription == null) {
        break missingId;
      }

      id = R.id.module_duration;
      TextView moduleDuration = rootView.findViewById(id);
      if (moduleDuration == null) {
        break missingId;
      }

      id = R.id.module_end_date;
      TextView moduleEndDate = rootView.findViewById(id);
      if (moduleEndDate == null) {
        break missingId;
      }

      id = R.id.module_expected_duration;
      TextView moduleExpectedDuration = rootView.findViewById(id);
      if (moduleExpectedDuration == null) {
        break missingId;
      }

      id = R.id.module_metrics_view;
      MetricsView moduleMetricsView = rootView.findViewById(id);
      if (moduleMetricsView == null) {
        break missingId;
      }

      id = R.id.module_start_date;
      TextView moduleStartDate = rootView.findViewById(id);
      if (moduleStartDate == null) {
        break missingId;
      }

      id = R.id.module_status;
      TextView moduleStatus = rootView.findViewById(id);
      if (moduleStatus == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = rootView.findViewById(id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.responsible_label;
      TextView responsibleLabel = rootView.findViewById(id);
      if (responsibleLabel == null) {
        break missingId;
      }

      id = R.id.responsibles_layout;
      ConstraintLayout responsiblesLayout = rootView.findViewById(id);
      if (responsiblesLayout == null) {
        break missingId;
      }

      id = R.id.responsibles_placeholder;
      LinearLayout responsiblesPlaceholder = rootView.findViewById(id);
      if (responsiblesPlaceholder == null) {
        break missingId;
      }

      id = R.id.start_date_label;
      TextView startDateLabel = rootView.findViewById(id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.tag_header;
      TextView tagHeader = rootView.findViewById(id);
      if (tagHeader == null) {
        break missingId;
      }

      id = R.id.tags_placeholder;
      LinearLayout tagsPlaceholder = rootView.findViewById(id);
      if (tagsPlaceholder == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.zoom_view;
      // This is the last lookup; only when it succeeds does control reach the constructor call.
      ZoomView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      // This cast repeats the one already made for moduleDescription, which succeeded, so it
      // cannot throw here.
      return new ModuleDescriptionBinding2((ConstraintLayout) rootView, certLabel, certLayout,
          certPlaceholder, dividerDescription, dividerDuration, dividerTitle, durationLabel,
          emptyResponsibles, endDateLabel, expectedDurationLabel, finalGradeDetails, finalGradeLabel,
          finalGradeLayout, layoutDuration, layoutExpectedDuration, layoutMetrics,
          layoutModuleDuration, layoutZoom, linearLayout2, moduleDescription,
          moduleDescriptionDescription, moduleDuration, moduleEndDate, moduleExpectedDuration,
          moduleMetricsView, moduleStartDate, moduleStatus, moduleTitle, responsibleLabel,
          responsiblesLayout, responsiblesPlaceholder, startDateLabel, tagHeader, tagsPlaceholder,
          titleLayout, zoomView);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing tag_header yields
    // a message ending in id/tag_header. An id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
