package com.calrizo.calrizo.ui.globalcalendar;

public final class GlobalCalendarViewFactory implements f.a.a {
  /**
   * Returns whatever view the module provides.
   */
  public static GlobalCalendarView provideView(GlobalCalendarModule globalCalendarModule) {
      GlobalCalendarView view = globalCalendarModule.provideView();
      e.a.d_2.d(view);
      return view;
  }

}
