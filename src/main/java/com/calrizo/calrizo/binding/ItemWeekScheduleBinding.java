/*
 * Binds a week-schedule item: the root must be an ItemWeekSchedule and must contain a
 * month_week_name TextView, which becomes the binding's only field.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.schedule.views.ItemWeekSchedule;
import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class ItemWeekScheduleBinding implements ViewBinding {
  @NonNull
  private final ItemWeekSchedule rootView;

  @NonNull
  public final TextView monthWeekName;

  private ItemWeekScheduleBinding(@NonNull ItemWeekSchedule rootView,
      @NonNull TextView monthWeekName) {
    this.rootView = rootView;
    this.monthWeekName = monthWeekName;
  }

  @Override
  @NonNull
  public ItemWeekSchedule getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekScheduleBinding bind(@NonNull View rootView) {
    // With a single lookup, the ID constant is repeated in the error path rather than kept in a
    // variable.
    TextView monthWeekName = rootView.findViewById(R.id.month_week_name);
    if (monthWeekName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.month_week_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root view is not an ItemWeekSchedule; this happens only
    // after the text view was found.
    return new ItemWeekScheduleBinding((ItemWeekSchedule) rootView, monthWeekName);
  }
}
