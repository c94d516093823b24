/*
 * Holds typed references into a layout whose root is a RelativeLayout containing a
 * MaterialCalendarCustomView. bind is the only factory, and it either returns a complete binding
 * or throws.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.schedule.views.MaterialCalendarCustomView;
import com.calrizo.raumgestalter.R;

public final class CalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCalendarCustomView calendarView;

  private CalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCalendarCustomView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.calendar_view;
      MaterialCalendarCustomView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CalendarBinding((RelativeLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
