/*
 * Gives typed access to the children of an event row whose root is an ItemEventView: a border
 * color view, description, name and type texts, and an arrow image. bind looks up all five and
 * builds the binding only when each one is present.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.schedule.views.ItemEventView;
import com.calrizo.raumgestalter.R;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final ItemEventView rootView;

  @NonNull
  public final View borderColor;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView rightArrow;

  private EventItemBinding(@NonNull ItemEventView rootView, @NonNull View borderColor,
      @NonNull TextView description, @NonNull TextView name, @NonNull TextView type,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.borderColor = borderColor;
    this.description = description;
    this.name = name;
    this.type = type;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ItemEventView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the block exits at the first null, so if both
    // event_name and right_arrow were absent, only event_name would be reported.
    missingId: {
      id = R.id.event_border_color;
      View borderColor = rootView.findViewById(id);
      if (borderColor == null) {
        break missingId;
      }

      id = R.id.event_description;
      // A child found under its id but of another class throws ClassCastException at its typed
      // assignment, not the missing-view exception.
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      return new EventItemBinding((ItemEventView) rootView, borderColor, description, name, type,
          rightArrow);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
