/*
 * Binds the main quiz panel: a LinearLayout root with launch, report and assessment-link buttons,
 * an attempts layout, and icon-plus-text rows for section completion, attempt count and additional
 * assessments. inflate builds view_quiz_type_main against a non-null parent and passes the root to
 * bind. bind checks ten child IDs in a fixed order, throws on the first one missing, and keeps
 * eight of the found views as public fields.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class QuizTypeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attemptsLayout;

  @NonNull
  public final Button btnAssessmentLink;

  @NonNull
  public final Button btnLaunchQuiz;

  @NonNull
  public final Button btnViewReport;

  @NonNull
  public final ImageView ivSectionCompleted;

  @NonNull
  public final TextView tvAdditionalAssessments;

  @NonNull
  public final TextView tvNumberOfAttempts;

  @NonNull
  public final TextView tvSectionCompleted;

  private QuizTypeMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attemptsLayout, @NonNull Button btnAssessmentLink,
      @NonNull Button btnLaunchQuiz, @NonNull Button btnViewReport,
      @NonNull ImageView ivAdditionalAssessments, @NonNull ImageView ivNumberOfAttempts,
      @NonNull ImageView ivSectionCompleted, @NonNull TextView tvAdditionalAssessments,
      @NonNull TextView tvNumberOfAttempts, @NonNull TextView tvSectionCompleted) {
    this.rootView = rootView;
    this.attemptsLayout = attemptsLayout;
    this.btnAssessmentLink = btnAssessmentLink;
    this.btnLaunchQuiz = btnLaunchQuiz;
    this.btnViewReport = btnViewReport;
    this.ivSectionCompleted = ivSectionCompleted;
    this.tvAdditionalAssessments = tvAdditionalAssessments;
    this.tvNumberOfAttempts = tvNumberOfAttempts;
    this.tvSectionCompleted = tvSectionCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizTypeMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, so
    // bind receives the LinearLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_quiz_type_main, parent, false);
    if (attachToParent) {
      // If bind then throws, the view stays attached to parent, because the add happens first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizTypeMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order and the first missing one ends the search. For
      // example, with both attempts_layout and btn_launch_quiz missing, only attempts_layout is
      // reported.
      id = R.id.attempts_layout;
      LinearLayout attemptsLayout = rootView.findViewById(id);
      if (attemptsLayout == null) {
        break missingId;
      }

      id = R.id.btn_assessment_link;
      Button btnAssessmentLink = rootView.findViewById(id);
      if (btnAssessmentLink == null) {
        break missingId;
      }

      id = R.id.btn_launch_quiz;
      Button btnLaunchQuiz = rootView.findViewById(id);
      if (btnLaunchQuiz == null) {
        break missingId;
      }

      id = R.id.btn_view_report;
      Button btnViewReport = rootView.findViewById(id);
      if (btnViewReport == null) {
        break missingId;
      }

      // This icon and iv_number_of_attempts must exist in the layout even though no field holds
      // them; removing either makes bind throw.
      id = R.id.iv_additional_assessments;
      ImageView ivAdditionalAssessments = rootView.findViewById(id);
      if (ivAdditionalAssessments == null) {
        break missingId;
      }

      id = R.id.iv_number_of_attempts;
      ImageView ivNumberOfAttempts = rootView.findViewById(id);
      if (ivNumberOfAttempts == null) {
        break missingId;
      }

      id = R.id.iv_section_completed;
      ImageView ivSectionCompleted = rootView.findViewById(id);
      if (ivSectionCompleted == null) {
        break missingId;
      }

      id = R.id.tv_additional_assessments;
      TextView tvAdditionalAssessments = rootView.findViewById(id);
      if (tvAdditionalAssessments == null) {
        break missingId;
      }

      id = R.id.tv_number_of_attempts;
      TextView tvNumberOfAttempts = rootView.findViewById(id);
      if (tvNumberOfAttempts == null) {
        break missingId;
      }

      id = R.id.tv_section_completed;
      TextView tvSectionCompleted = rootView.findViewById(id);
      if (tvSectionCompleted == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all ten lookups pass; any other root type throws
      // ClassCastException here.
      return new QuizTypeMainBinding((LinearLayout) rootView, attemptsLayout, btnAssessmentLink,
          btnLaunchQuiz, btnViewReport, ivAdditionalAssessments, ivNumberOfAttempts,
          ivSectionCompleted, tvAdditionalAssessments, tvNumberOfAttempts, tvSectionCompleted);
    }
    // For example, if only tv_section_completed is missing, nine lookups succeed and the message
    // ends in id/tv_section_completed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
