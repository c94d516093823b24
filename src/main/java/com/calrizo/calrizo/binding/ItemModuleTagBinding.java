/*
 * Holds the views of one module tag item: a ConstraintLayout root, a tag name label and a remove
 * icon. inflate creates the layout detached, optionally adds it to the parent, then calls bind.
 * bind finds the two children by ID and throws, naming the first one not found.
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

public final class ItemModuleTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeTag;

  /**
   * Same object as the root returned by getRoot, since the layout's root is this container.
   */
  @NonNull
  public final ConstraintLayout moduleTagLayout;

  @NonNull
  public final TextView tagName;

  private ItemModuleTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView removeTag,
      @NonNull ConstraintLayout moduleTagLayout, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.removeTag = removeTag;
    this.moduleTagLayout = moduleTagLayout;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attachToRoot false keeps the
    // returned view the item root that bind expects.
    View root = inflater.inflate(R.layout.item_module_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleTagBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its ID for the exception message.
    int id;
    missingId: {
      id = R.id.remove_tag;
      ImageView removeTag = rootView.findViewById(id);
      if (removeTag == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot be missing and id is left
      // unchanged; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout moduleTagLayout = (ConstraintLayout) rootView;

      id = R.id.tag_name;
      TextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      return new ItemModuleTagBinding((ConstraintLayout) rootView, removeTag, moduleTagLayout,
          tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
