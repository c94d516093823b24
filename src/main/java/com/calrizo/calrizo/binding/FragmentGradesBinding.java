/*
 * Binds a grades screen whose root is a ConstraintLayout, exposing a GradesOverviewView and a
 * SwipeRefreshLayout. bind requires grades_overview_view and then swipe_grades, and names the
 * first missing one in a NullPointerException. There is no inflate helper, so callers supply an
 * already inflated root.
 */
package com.calrizo.calrizo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewView;
import com.calrizo.raumgestalter.R;

public final class FragmentGradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradesOverviewView gradesOverviewView;

  @NonNull
  public final SwipeRefreshLayout swipeGrades;

  private FragmentGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradesOverviewView gradesOverviewView, @NonNull SwipeRefreshLayout swipeGrades) {
    this.rootView = rootView;
    this.gradesOverviewView = gradesOverviewView;
    this.swipeGrades = swipeGrades;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.grades_overview_view;
      GradesOverviewView gradesOverviewView = rootView.findViewById(id);
      if (gradesOverviewView == null) {
        break missingId;
      }

      id = R.id.swipe_grades;
      SwipeRefreshLayout swipeGrades = rootView.findViewById(id);
      if (swipeGrades == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The two children may sit at any depth, because
      // findViewById searches the whole subtree.
      return new FragmentGradesBinding((ConstraintLayout) rootView, gradesOverviewView,
          swipeGrades);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
