/*
 * Binds a month row whose root is an ItemMonthSchedule and exposes the root and its
 * month_year_name TextView. bind throws NullPointerException naming that id when it is absent, and
 * ClassCastException when the root is another class.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.schedule.views.ItemMonthSchedule;
import com.calrizo.raumgestalter.R;

public final class MonthScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ItemMonthSchedule rootView;

  @NonNull
  public final TextView monthYearName;

  private MonthScheduleItemBinding(@NonNull ItemMonthSchedule rootView,
      @NonNull TextView monthYearName) {
    this.rootView = rootView;
    this.monthYearName = monthYearName;
  }

  @Override
  @NonNull
  public ItemMonthSchedule getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthScheduleItemBinding bind(@NonNull View rootView) {
    // The id lookup comes before the root cast, so a root of the wrong class that also lacks the
    // text view fails with NullPointerException.
    TextView monthYearName = rootView.findViewById(R.id.month_year_name);
    if (monthYearName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.month_year_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MonthScheduleItemBinding((ItemMonthSchedule) rootView, monthYearName);
  }
}
