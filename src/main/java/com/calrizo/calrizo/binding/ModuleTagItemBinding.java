/*
 * Inflates or binds a tag list item: a ConstraintLayout root holding a colour ImageView under
 * iv_tag_color and a name TextView under tag_name, both exposed through final fields. bind checks
 * the two ids in that order and reports the first missing one in a NullPointerException.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class ModuleTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tagColor;

  @NonNull
  public final TextView tagName;

  private ModuleTagItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tagColor,
      @NonNull ConstraintLayout layout, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagColor = tagColor;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached and then added by hand, so bind receives the item root
    // rather than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_module_tag_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTagItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.iv_tag_color;
      ImageView tagColor = rootView.findViewById(id);
      if (tagColor == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. The cast throws ClassCastException if the
      // item root is not a ConstraintLayout, even when tag_name would also be missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tag_name;
      TextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      // The root is cast a second time here; the cast above already passed, so this one cannot
      // fail.
      return new ModuleTagItemBinding((ConstraintLayout) rootView, tagColor, layout, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
