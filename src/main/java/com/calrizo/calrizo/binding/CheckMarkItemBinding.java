/*
 * Wraps a check-mark list row whose root is a CheckMarkView, holding typed references to its check
 * image, title and numbered section badge so callers avoid repeated lookups. bind is the only way
 * to build an instance. It resolves each child ID in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckMarkView;
import com.calrizo.raumgestalter.R;

public final class CheckMarkItemBinding implements ViewBinding {
  @NonNull
  private final CheckMarkView rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView sectionCircle;

  @NonNull
  public final TextView sectionNumber;

  @NonNull
  public final RelativeLayout sectionNumberLayout;

  /**
   * The root arrives a second time as checkMarkView next to the children, but only the fields
   * above are kept, so that argument is dropped.
   */
  private CheckMarkItemBinding(@NonNull CheckMarkView rootView, @NonNull ImageView checkmark,
      @NonNull CheckMarkView checkMarkView, @NonNull TextView title,
      @NonNull ImageView sectionCircle, @NonNull TextView sectionNumber,
      @NonNull RelativeLayout sectionNumberLayout) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.title = title;
    this.sectionCircle = sectionCircle;
    this.sectionNumber = sectionNumber;
    this.sectionNumberLayout = sectionNumberLayout;
  }

  @Override
  @NonNull
  public CheckMarkView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckMarkItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id at the ID that failed, which lets the message below name it.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      // This cast runs only after checkmark is found. A root of another type with no checkmark
      // child fails with the missing-ID error, not with a ClassCastException.
      CheckMarkView checkMarkView = (CheckMarkView) rootView;

      id = R.id.item_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.section_circle_view;
      ImageView sectionCircle = rootView.findViewById(id);
      if (sectionCircle == null) {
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

      return new CheckMarkItemBinding((CheckMarkView) rootView, checkmark, checkMarkView,
          title, sectionCircle, sectionNumber, sectionNumberLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
