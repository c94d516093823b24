/*
 * Holds typed references to the views of the module description layout so callers can reach them
 * without doing their own lookups. inflate builds R.layout.view_module_description_image and hands
 * the root to bind, while bind can also be called on a root that was inflated elsewhere. bind
 * looks up each required child by id in a fixed order and fails on the first one that is absent.
 * Otherwise it passes all of them to the private constructor, which keeps a subset as public final
 * fields. Instances hold no other state, and no reference changes once the binding is built.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView;
import com.calrizo.calrizo.ui.module.elearning.views.MetricsView;
import com.calrizo.calrizo.ui.module.overview.views.ViewFinalGradeDetails;
import com.calrizo.calrizo.ui.module.overview.views.ZoomView;
import com.calrizo.raumgestalter.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; the view references are handed in once by bind and are final.
 */
public final class ModuleDescriptionImageBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts its argument to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout certLayout;

  @NonNull
  public final LinearLayout certPlaceholder;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView emptyResponsibles;

  @NonNull
  public final ViewFinalGradeDetails finalGradeDetails;

  @NonNull
  public final ConstraintLayout finalGradeLayout;

  @NonNull
  public final TextView imageInfo;

  @NonNull
  public final View imageInfoDivider;

  @NonNull
  public final ImageView moduleImage;

  @NonNull
  public final ImageView moduleStatusIcon;

  @NonNull
  public final ConstraintLayout moduleDurationLayout;

  @NonNull
  public final ConstraintLayout expectedDurationLayout;

  @NonNull
  public final CustomWebView moduleDescription;

  @NonNull
  public final TextView moduleDuration;

  @NonNull
  public final TextView moduleEndDate;

  @NonNull
  public final TextView moduleExpectedDuration;

  @NonNull
  public final ConstraintLayout moduleImageTile;

  @NonNull
  public final MetricsView moduleMetricsView;

  @NonNull
  public final TextView moduleStartDate;

  @NonNull
  public final TextView moduleStatus;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final TextView moduleType;

  @NonNull
  public final LinearLayout responsiblesPlaceholder;

  @NonNull
  public final TextView tagHeader;

  @NonNull
  public final FlexboxLayout tagsPlaceholder;

  @NonNull
  public final ZoomView zoomView;

  /**
   * Receives every view bind found, in the same order as bind's lookups, and keeps only some of
   * them as fields; every parameter was still required to be non-null for bind to reach this call.
   */
  private ModuleDescriptionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView certLabel, @NonNull ConstraintLayout certLayout,
      @NonNull LinearLayout certPlaceholder, @NonNull View descriptionDivider,
      @NonNull View durationDivider, @NonNull TextView durationLabel,
      @NonNull TextView emptyResponsibles, @NonNull TextView endDateLabel,
      @NonNull TextView expectedDurationLabel,
      @NonNull FloatingActionButton fabModuleIcon,
      @NonNull ViewFinalGradeDetails finalGradeDetails, @NonNull TextView finalGradeLabel,
      @NonNull ConstraintLayout finalGradeLayout, @NonNull View imageDivider,
      @NonNull TextView imageInfo, @NonNull View imageInfoDivider,
      @NonNull ConstraintLayout imageInfoLayout, @NonNull ImageView moduleImage,
      @NonNull ImageView moduleStatusIcon, @NonNull ConstraintLayout durationLayout,
      @NonNull ConstraintLayout expectedDurationLayout,
      @NonNull RelativeLayout metricsLayout, @NonNull ConstraintLayout moduleDurationLayout,
      @NonNull RelativeLayout zoomLayout, @NonNull ConstraintLayout linearLayout2,
      @NonNull ConstraintLayout rootLayout, @NonNull CustomWebView moduleDescription,
      @NonNull TextView moduleDuration, @NonNull TextView moduleEndDate,
      @NonNull TextView moduleExpectedDuration, @NonNull ConstraintLayout moduleImageTile,
      @NonNull MetricsView moduleMetricsView, @NonNull TextView moduleStartDate,
      @NonNull TextView moduleStatus, @NonNull TextView moduleTitle,
      @NonNull TextView moduleType, @NonNull TextView responsibleLabel,
      @NonNull ConstraintLayout responsiblesLayout,
      @NonNull LinearLayout responsiblesPlaceholder, @NonNull TextView startDateLabel,
      @NonNull TextView tagHeader, @NonNull FlexboxLayout tagsPlaceholder,
      @NonNull View titleDivider, @NonNull ConstraintLayout titleLayout,
      @NonNull ZoomView zoomView) {
    // Each assignment stores a reference to a live view, so changes made through these fields act
    // directly on the bound layout.
    this.rootView = rootView;
    this.certLayout = certLayout;
    this.certPlaceholder = certPlaceholder;
    this.descriptionDivider = descriptionDivider;
    this.emptyResponsibles = emptyResponsibles;
    this.finalGradeDetails = finalGradeDetails;
    this.finalGradeLayout = finalGradeLayout;
    this.imageInfo = imageInfo;
    this.imageInfoDivider = imageInfoDivider;
    this.moduleImage = moduleImage;
    this.moduleStatusIcon = moduleStatusIcon;
    this.moduleDurationLayout = moduleDurationLayout;
    this.expectedDurationLayout = expectedDurationLayout;
    this.moduleDescription = moduleDescription;
    this.moduleDuration = moduleDuration;
    this.moduleEndDate = moduleEndDate;
    this.moduleExpectedDuration = moduleExpectedDuration;
    this.moduleImageTile = moduleImageTile;
    this.moduleMetricsView = moduleMetricsView;
    this.moduleStartDate = moduleStartDate;
    this.moduleStatus = moduleStatus;
    this.moduleTitle = moduleTitle;
    this.moduleType = moduleType;
    this.responsiblesPlaceholder = responsiblesPlaceholder;
    this.tagHeader = tagHeader;
    this.tagsPlaceholder = tagsPlaceholder;
    this.zoomView = zoomView;
  }

  /**
   * Returns the same root that was passed to bind, so attaching, measuring or hiding it affects
   * the whole bound hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null because the root is added to it directly.
   */
  @NonNull
  public static ModuleDescriptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from the
    // parent while still returning the new root itself rather than the parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.view_module_description_image, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; with a null parent and attachToParent true this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing id still throws, and by then the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout: each id below is searched for within rootView's hierarchy,
   * and the first null result ends the search and leads to the exception after the block.
   */
  @NonNull
  public static ModuleDescriptionImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported below.
    int id;
    // Labeled block used as an early exit: break missingId skips the return and lands on the
    // throw, with id still holding the id whose lookup just failed. For example, if
    // cert_placeholder is absent, cert_label and cert_layout pass, id is set to
    // R.id.cert_placeholder, and that is the name the exception reports.
    missingId: {
      id = R.id.cert_label;
      // findViewById returns null when no view in the hierarchy has this id, which is the only
      // failure checked here; a view of the wrong class would instead fail at this assignment with
      // ClassCastException.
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

      id = R.id.divider_description;
      View descriptionDivider = rootView.findViewById(id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.divider_duration;
      View durationDivider = rootView.findViewById(id);
      if (durationDivider == null) {
        break missingId;
      }

      id = R.id.duration_label;
      TextView durationLabel = rootView.findViewById(id);
      if (durationLabel == null) {
        break missingId;
      }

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

      id = R.id.fab_module_icon;
      FloatingActionButton fabModuleIcon = rootView.findViewById(id);
      if (fabModuleIcon == null) {
        break missingId;
      }

      id = R.id.final_grade_details;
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

      id = R.id.image_divider;
      View imageDivider = rootView.findViewById(id);
      if (imageDivider == null) {
        break missingId;
      }

      id = R.id.image_info;
      TextView imageInfo = rootView.findViewById(id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.image_info_divider;
      View imageInfoDivider = rootView.findViewById(id);
      if (imageInfoDivider == null) {
        break missingId;
      }

      id = R.id.image_info_layout;
      ConstraintLayout imageInfoLayout = rootView.findViewById(id);
      if (imageInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_module_image;
      ImageView moduleImage = rootView.findViewById(id);
      if (moduleImage == null) {
        break missingId;
      }

      id = R.id.iv_module_status;
      ImageView moduleStatusIcon = rootView.findViewById(id);
      if (moduleStatusIcon == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      ConstraintLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.layout_expected_duration;
      ConstraintLayout expectedDurationLayout = rootView.findViewById(id);
      if (expectedDurationLayout == null) {
        break missingId;
      }

      id = R.id.layout_metrics;
      RelativeLayout metricsLayout = rootView.findViewById(id);
      if (metricsLayout == null) {
        break missingId;
      }

      id = R.id.layout_module_duration;
      ConstraintLayout moduleDurationLayout = rootView.findViewById(id);
      if (moduleDurationLayout == null) {
        break missingId;
      }

      id = R.id.layout_zoom;
      RelativeLayout zoomLayout = rootView.findViewById(id);
      if (zoomLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, so this step cannot break to the throw;
      // it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; the order of these blocks decides which id is reported
      // when more than one view is absent.
      id = R.id.module_description_description;
      CustomWebView moduleDescription = rootView.findViewById(id);
      if (moduleDescription == null) {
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

      id = R.id.module_image_tile;
      ConstraintLayout moduleImageTile = rootView.findViewById(id);
      if (moduleImageTile == null) {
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

      id = R.id.module_type;
      TextView moduleType = rootView.findViewById(id);
      if (moduleType == null) {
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
      FlexboxLayout tagsPlaceholder = rootView.findViewById(id);
      if (tagsPlaceholder == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.zoom_view;
      ZoomView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. Arguments must follow the
      // constructor's parameter order, because many share a type and a swap would still compile
      // but put the wrong view in a field.
      return new ModuleDescriptionImageBinding((ConstraintLayout) rootView, certLabel, certLayout,
          certPlaceholder, descriptionDivider, durationDivider, durationLabel, emptyResponsibles,
          endDateLabel, expectedDurationLabel, fabModuleIcon, finalGradeDetails, finalGradeLabel,
          finalGradeLayout, imageDivider, imageInfo, imageInfoDivider, imageInfoLayout, moduleImage,
          moduleStatusIcon, durationLayout, expectedDurationLayout, metricsLayout,
          moduleDurationLayout, zoomLayout, linearLayout2, rootLayout, moduleDescription,
          moduleDuration, moduleEndDate, moduleExpectedDuration, moduleImageTile, moduleMetricsView,
          moduleStartDate, moduleStatus, moduleTitle, moduleType, responsibleLabel,
          responsiblesLayout, responsiblesPlaceholder, startDateLabel, tagHeader, tagsPlaceholder,
          titleDivider, titleLayout, zoomView);
    }
    // getResourceName turns the integer id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
