/*
 * Binds a grade row whose root is a GradeItemView, exposing a comment icon and text views for the
 * grade's name, value and weight. bind casts the root first, then looks up the four children in
 * order, and builds the binding only when all of them are present.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradeItemView;
import com.calrizo.raumgestalter.R;

public final class GradeItemBinding implements ViewBinding {
  @NonNull
  private final GradeItemView rootView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView gradeName;

  @NonNull
  public final TextView gradeValue;

  @NonNull
  public final TextView gradeWeight;

  private GradeItemBinding(@NonNull GradeItemView rootView, @NonNull GradeItemView itemView,
      @NonNull ImageView commentIcon, @NonNull TextView gradeName, @NonNull TextView gradeValue,
      @NonNull TextView gradeWeight) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.gradeName = gradeName;
    this.gradeValue = gradeValue;
    this.gradeWeight = gradeWeight;
  }

  @Override
  @NonNull
  public GradeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong class fails with ClassCastException
      // even when every child exists, and it never reaches the missing-view path.
      GradeItemView itemView = (GradeItemView) rootView;

      id = R.id.iv_grade_comment;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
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

      id = R.id.tv_grade_weight;
      TextView gradeWeight = rootView.findViewById(id);
      if (gradeWeight == null) {
        break missingId;
      }

      return new GradeItemBinding(itemView, itemView, commentIcon, gradeName,
          gradeValue, gradeWeight);
    }
    // This line is reached only through a break, and id then holds whichever of the four ids was
    // assigned last, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
