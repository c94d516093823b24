/*
 * Inflates or binds the grades overview, a ConstraintLayout root with average-score and
 * final-grade texts, a certificate row with download button, a GradeTableView, a loading indicator
 * and layout helpers such as a barrier and a guideline. bind runs eighteen ID lookups in one fixed
 * sequence; the first that returns null ends the block and its resource name goes into the
 * NullPointerException. Of those eighteen views, thirteen become public fields, while the barrier,
 * the certificate icon and three generic text views are handed to the constructor and only checked
 * for presence.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradeTableView;
import com.calrizo.raumgestalter.R;

public final class ViewGradesOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageScoreLabel;

  @NonNull
  public final ImageButton btnCertificateDownload;

  @NonNull
  public final TextView gradesLabel;

  @NonNull
  public final GradeTableView gradesTableView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutCertificate;

  @NonNull
  public final ConstraintLayout layoutFinalGrade;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView tvAverageScoreValue;

  @NonNull
  public final TextView tvCertificateLabel;

  @NonNull
  public final TextView tvCertificateName;

  @NonNull
  public final TextView tvFinalGradeComment;

  @NonNull
  public final TextView tvFinalGradeValue;

  /**
   * Takes the root plus all eighteen looked-up views in lookup order; barrier, ivCert, textView,
   * textView4 and textView6 are not assigned to fields.
   */
  private ViewGradesOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageScoreLabel, @NonNull Barrier barrier,
      @NonNull ImageButton btnCertificateDownload, @NonNull TextView gradesLabel,
      @NonNull GradeTableView gradesTableView, @NonNull Guideline guideline,
      @NonNull ImageView ivCert, @NonNull ConstraintLayout layoutCertificate,
      @NonNull ConstraintLayout layoutFinalGrade, @NonNull ProgressBar loadingIndicator,
      @NonNull TextView textView, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView tvAverageScoreValue, @NonNull TextView tvCertificateLabel,
      @NonNull TextView tvCertificateName, @NonNull TextView tvFinalGradeComment,
      @NonNull TextView tvFinalGradeValue) {
    this.rootView = rootView;
    this.averageScoreLabel = averageScoreLabel;
    this.btnCertificateDownload = btnCertificateDownload;
    this.gradesLabel = gradesLabel;
    this.gradesTableView = gradesTableView;
    this.guideline = guideline;
    this.layoutCertificate = layoutCertificate;
    this.layoutFinalGrade = layoutFinalGrade;
    this.loadingIndicator = loadingIndicator;
    this.tvAverageScoreValue = tvAverageScoreValue;
    this.tvCertificateLabel = tvCertificateLabel;
    this.tvCertificateName = tvCertificateName;
    this.tvFinalGradeComment = tvFinalGradeComment;
    this.tvFinalGradeValue = tvFinalGradeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGradesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout root itself, which bind needs;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_grades_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGradesOverviewBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, and the sequence decides which ID is
      // reported when several are missing: with both iv_cert and tv_certificate_name absent, the
      // block exits at iv_cert and tv_certificate_name is never searched.
      id = R.id.average_score_label;
      TextView averageScoreLabel = rootView.findViewById(id);
      if (averageScoreLabel == null) {
        break missingId;
      }

      // Barrier is a ConstraintLayout helper rather than a drawn widget, but it is still a View
      // child that findViewById finds, and missing it fails the bind like any other.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_certificate_download;
      ImageButton btnCertificateDownload = rootView.findViewById(id);
      if (btnCertificateDownload == null) {
        break missingId;
      }

      id = R.id.grades_label;
      TextView gradesLabel = rootView.findViewById(id);
      if (gradesLabel == null) {
        break missingId;
      }

      id = R.id.grades_table_view;
      // findViewById's generic return is cast at this assignment, so a view at grades_table_view
      // of another class throws ClassCastException here rather than returning null.
      GradeTableView gradesTableView = rootView.findViewById(id);
      if (gradesTableView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.layout_certificate;
      ConstraintLayout layoutCertificate = rootView.findViewById(id);
      if (layoutCertificate == null) {
        break missingId;
      }

      id = R.id.layout_final_grade;
      ConstraintLayout layoutFinalGrade = rootView.findViewById(id);
      if (layoutFinalGrade == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // These three IDs carry generic names; their views are required but reach only the
      // constructor, not a field.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_average_score_value;
      TextView tvAverageScoreValue = rootView.findViewById(id);
      if (tvAverageScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_certificate_label;
      TextView tvCertificateLabel = rootView.findViewById(id);
      if (tvCertificateLabel == null) {
        break missingId;
      }

      id = R.id.tv_certificate_name;
      TextView tvCertificateName = rootView.findViewById(id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tv_final_grade_comment;
      TextView tvFinalGradeComment = rootView.findViewById(id);
      if (tvFinalGradeComment == null) {
        break missingId;
      }

      id = R.id.tv_final_grade_value;
      TextView tvFinalGradeValue = rootView.findViewById(id);
      if (tvFinalGradeValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Argument order must match the constructor
      // exactly, because most parameters are TextViews and a swapped pair would still compile.
      return new ViewGradesOverviewBinding((ConstraintLayout) rootView, averageScoreLabel, barrier,
          btnCertificateDownload, gradesLabel, gradesTableView, guideline, ivCert,
          layoutCertificate, layoutFinalGrade, loadingIndicator, textView, textView4, textView6,
          tvAverageScoreValue, tvCertificateLabel, tvCertificateName, tvFinalGradeComment,
          tvFinalGradeValue);
    }
    // getResourceName turns the failing id into a package:type/entry string, so the message shows
    // the layout ID's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
