/*
 * Binds the final-grade layout: a ConstraintLayout root holding grade texts, a certificate area
 * with an icon, a name and a download button, and a progress indicator. inflate creates the layout
 * detached from the parent, optionally adds it, and hands the root to bind. bind checks all eight
 * views in a fixed order and throws for the first one missing. Of these, the certificate layout
 * and the three text views are kept as fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class FinalGradeBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Holds the view with id layout_certificate; the field name reverses the id's word order.
    */
   @NonNull
   public final ConstraintLayout certificateLayout;

   @NonNull
   public final TextView certificateName;

   @NonNull
   public final TextView gradeName;

   @NonNull
   public final TextView gradeValue;

   private FinalGradeBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageButton certificateDownloadButton, @NonNull ConstraintLayout finalGradeLayout,
       @NonNull ImageView certIcon, @NonNull ConstraintLayout certificateLayout,
       @NonNull ProgressBar loadingIndicator, @NonNull TextView certificateName,
       @NonNull TextView gradeName, @NonNull TextView gradeValue) {
      this.rootView = rootView;
      this.certificateLayout = certificateLayout;
      this.certificateName = certificateName;
      this.gradeName = gradeName;
      this.gradeValue = gradeValue;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FinalGradeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // With attach set to false the inflater returns the new layout's own root, and the optional
      // addView below attaches it, so bind always receives the ConstraintLayout that its cast
      // expects.
      View root = inflater.inflate(R.layout.view_final_grade, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FinalGradeBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be named in the exception below.
      int id;
      // Views that are only checked, such as the download button and the loading indicator, still
      // count: a layout without them fails to bind even though no field exposes them.
      missingId: {
         id = R.id.btn_certificate_download;
         ImageButton certificateDownloadButton = rootView.findViewById(id);
         if (certificateDownloadButton == null) {
            break missingId;
         }

         id = R.id.final_grade_layout;
         ConstraintLayout finalGradeLayout = rootView.findViewById(id);
         if (finalGradeLayout == null) {
            break missingId;
         }

         id = R.id.iv_cert;
         ImageView certIcon = rootView.findViewById(id);
         if (certIcon == null) {
            break missingId;
         }

         id = R.id.layout_certificate;
         ConstraintLayout certificateLayout = rootView.findViewById(id);
         if (certificateLayout == null) {
            break missingId;
         }

         id = R.id.loading_indicator;
         ProgressBar loadingIndicator = rootView.findViewById(id);
         if (loadingIndicator == null) {
            break missingId;
         }

         id = R.id.tv_certificate_name;
         TextView certificateName = rootView.findViewById(id);
         if (certificateName == null) {
            break missingId;
         }

         id = R.id.tv_grade_name;
         TextView gradeName = rootView.findViewById(id);
         if (gradeName == null) {
            break missingId;
         }

         id = R.id.tv_grade_value;
         TextView gradeValue = rootView.findViewById(id);
         if (gradeValue == null) {
            break missingId;
         }

         return new FinalGradeBinding((ConstraintLayout) rootView, certificateDownloadButton,
             finalGradeLayout, certIcon, certificateLayout, loadingIndicator, certificateName,
             gradeName, gradeValue);
      }
      // id still holds the failing lookup, for example tv_grade_name when only the last two text
      // views are absent, since the checks stop at the first null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
