/*
 * Gets the view from the module and throws NullPointerException if the module returns null.
 */
package com.calrizo.calrizo.ui.globalcalendar;

public final class GlobalCalendarViewFactory {
  public static GlobalCalendarView provideView(GlobalCalendarModule globalCalendarModule) {
      GlobalCalendarView view = globalCalendarModule.provideView();
      dagger.internal.Preconditions.checkNotNullFromProvides(view);
      return view;
  }

}
