/*
 * Binds a section row whose root is a SectionListItemView holding a right arrow, a circle image, a
 * number text inside its own layout, and a title. bind checks five child IDs in order and throws
 * on the first missing one. The circle image, the number and the title become public fields, while
 * the arrow and the number layout are required but have no field.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.content.contentsectionlist.adapter.SectionListItemView;
import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class SectionListItemBinding implements ViewBinding {
  @NonNull
  private final SectionListItemView rootView;

  /**
   * Found by the section_circle_view ID within the root; the root itself is the
   * SectionListItemView, which is reachable through getRoot().
   */
  @NonNull
  public final ImageView sectionCircleView;

  @NonNull
  public final TextView sectionNumber;

  @NonNull
  public final TextView sectionTitle;

  private SectionListItemBinding(@NonNull SectionListItemView rootView,
      @NonNull ImageView rightArrow, @NonNull ImageView sectionCircleView,
      @NonNull TextView sectionNumber, @NonNull RelativeLayout sectionNumberLayout,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionCircleView = sectionCircleView;
    this.sectionNumber = sectionNumber;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public SectionListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // right_arrow is checked first, so a view with none of these children reports this ID.
      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.section_circle_view;
      ImageView sectionCircleView = rootView.findViewById(id);
      if (sectionCircleView == null) {
        break missingId;
      }

      id = R.id.section_number;
      TextView sectionNumber = rootView.findViewById(id);
      if (sectionNumber == null) {
        break missingId;
      }

      // section_number is looked up before its layout, so if both are missing the error names
      // section_number.
      id = R.id.section_number_layout;
      RelativeLayout sectionNumberLayout = rootView.findViewById(id);
      if (sectionNumberLayout == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SectionListItemView; this is raised only
      // once all five lookups succeed.
      return new SectionListItemBinding((SectionListItemView) rootView, rightArrow,
          sectionCircleView, sectionNumber, sectionNumberLayout, sectionTitle);
    }
    // For example, with only section_title missing, four lookups pass and the message ends in
    // id/section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
