/*
 * Binds the view_sections_bar layout: a RelativeLayout root holding a dropdown ImageView, a
 * section circle ImageView, header and number TextViews, and a number layout. inflate creates the
 * tree without attaching it and then calls bind. bind casts the root first and then checks five
 * ids in order, throwing NullPointerException naming the first one missing.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ViewSectionsBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sectionCircleView;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public final TextView sectionNumber;

  private ViewSectionsBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sectionsBarLayout, @NonNull ImageView dropdown,
      @NonNull ImageView sectionCircleView, @NonNull TextView sectionHeader,
      @NonNull TextView sectionNumber, @NonNull RelativeLayout sectionNumberLayout) {
    this.rootView = rootView;
    this.sectionCircleView = sectionCircleView;
    this.sectionHeader = sectionHeader;
    this.sectionNumber = sectionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the RelativeLayout root, which bind casts immediately; the
    // optional addView follows.
    View root = inflater.inflate(R.layout.view_sections_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionsBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of the wrong type fails with
      // ClassCastException ahead of any missing-view check.
      RelativeLayout sectionsBarLayout = (RelativeLayout) rootView;

      // Ids are checked as dropdown, section_circle_view, section_header, section_number,
      // section_number_layout. With section_header and section_number_layout both missing, the
      // error names section_header.
      id = R.id.dropdown;
      ImageView dropdown = rootView.findViewById(id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.section_circle_view;
      ImageView sectionCircleView = rootView.findViewById(id);
      if (sectionCircleView == null) {
        break missingId;
      }

      id = R.id.section_header;
      TextView sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_number;
      TextView sectionNumber = rootView.findViewById(id);
      if (sectionNumber == null) {
        break missingId;
      }

      id = R.id.section_number_layout;
      RelativeLayout sectionNumberLayout = rootView.findViewById(id);
      if (sectionNumberLayout == null) {
        break missingId;
      }

      return new ViewSectionsBarBinding((RelativeLayout) rootView, sectionsBarLayout, dropdown,
          sectionCircleView, sectionHeader, sectionNumber, sectionNumberLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into text of the form package:type/entry. A missing number
    // view, for example, gives a message ending in id/section_number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
