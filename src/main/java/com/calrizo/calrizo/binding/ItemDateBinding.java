/*
 * Binds the date item whose root is the custom ItemDateView, exposing the day-of-month and
 * day-of-week name text views. bind requires day_of_month, then day_of_week_name, and throws
 * NullPointerException naming the first one missing. There is no inflate, so the caller supplies
 * the inflated root.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.TextView;

import com.calrizo.calrizo.ui.module.schedule.views.ItemDateView;
import com.calrizo.raumgestalter.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDateBinding implements ViewBinding {
  /**
   * getRoot returns the ItemDateView type itself, so callers get the custom view without casting.
   */
  @NonNull
  private final ItemDateView rootView;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeekName;

  private ItemDateBinding(@NonNull ItemDateView rootView, @NonNull TextView dayOfMonth,
      @NonNull TextView dayOfWeekName) {
    this.rootView = rootView;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeekName = dayOfWeekName;
  }

  @Override
  @NonNull
  public ItemDateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.day_of_month;
      TextView dayOfMonth = rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.day_of_week_name;
      TextView dayOfWeekName = rootView.findViewById(id);
      if (dayOfWeekName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an ItemDateView.
      return new ItemDateBinding((ItemDateView) rootView, dayOfMonth, dayOfWeekName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
