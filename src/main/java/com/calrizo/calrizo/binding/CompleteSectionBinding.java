/*
 * Binds the complete-section layout, a RelativeLayout root holding a CompleteSectionView and a
 * SectionsBarView. There is only bind and no inflate, so the caller must supply an already
 * inflated root. bind requires complete_section_view, then view_section_bar, and throws
 * NullPointerException naming the first one missing.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.content.contentplaceholder.views.CompleteSectionView;
import com.calrizo.calrizo.ui.module.content.contentplaceholder.views.SectionsBarView;
import com.calrizo.raumgestalter.R;

public final class CompleteSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompleteSectionView completeSectionView;

  @NonNull
  public final SectionsBarView sectionsBar;

  private CompleteSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CompleteSectionView completeSectionView, @NonNull SectionsBarView sectionsBar) {
    this.rootView = rootView;
    this.completeSectionView = completeSectionView;
    this.sectionsBar = sectionsBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.complete_section_view;
      CompleteSectionView completeSectionView = rootView.findViewById(id);
      if (completeSectionView == null) {
        break missingId;
      }

      id = R.id.view_section_bar;
      // The result is cast to SectionsBarView at assignment, so a different view class under this
      // id throws ClassCastException instead of the missing-view error.
      SectionsBarView sectionsBar = rootView.findViewById(id);
      if (sectionsBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new CompleteSectionBinding((RelativeLayout) rootView, completeSectionView, sectionsBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
