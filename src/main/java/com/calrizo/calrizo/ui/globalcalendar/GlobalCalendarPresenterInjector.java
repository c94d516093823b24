package com.calrizo.calrizo.ui.globalcalendar;

public final class GlobalCalendarPresenterInjector {
  /**
   * Writes presenter directly. Call this before onCreate runs.
   */
  public static void setPresenter(GlobalCalendarActivity instance, GlobalCalendarPresenter presenter) {
    instance.presenter = presenter;
  }
}
