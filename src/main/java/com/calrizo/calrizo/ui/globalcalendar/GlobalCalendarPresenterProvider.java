/*
 * Each call builds a new GlobalCalendarPresenterImpl around the given view.
 */
package com.calrizo.calrizo.ui.globalcalendar;

public final class GlobalCalendarPresenterProvider {

  public static GlobalCalendarPresenterImpl create(GlobalCalendarView view) {
      return new GlobalCalendarPresenterImpl(view);
  }

}
