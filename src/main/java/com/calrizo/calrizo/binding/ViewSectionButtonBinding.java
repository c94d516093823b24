/*
 * Binds the view_section_button layout. Its RelativeLayout root doubles as the button layout and
 * holds a completed_text TextView and a section_complete_icon ImageView. inflate creates the tree
 * and calls bind. bind checks the two ids in that order and throws NullPointerException naming the
 * first one missing.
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

public final class ViewSectionButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final ImageView sectionCompleteIcon;

  private ViewSectionButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView completedText,
      @NonNull ImageView sectionCompleteIcon) {
    this.rootView = rootView;
    this.completedText = completedText;
    this.sectionCompleteIcon = sectionCompleteIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the returned view the RelativeLayout root rather than the parent;
    // the optional addView follows.
    View root = inflater.inflate(R.layout.view_section_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException even when both children exist, and the missing-view error is never
      // reached.
      RelativeLayout buttonLayout = (RelativeLayout) rootView;

      id = R.id.completed_text;
      TextView completedText = rootView.findViewById(id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.section_complete_icon;
      ImageView sectionCompleteIcon = rootView.findViewById(id);
      if (sectionCompleteIcon == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as buttonLayout, so both refer to the same
      // object.
      return new ViewSectionButtonBinding((RelativeLayout) rootView, buttonLayout, completedText,
          sectionCompleteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
