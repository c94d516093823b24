package com.calrizo.calrizo.ui.globalcalendar;

public final class GlobalCalendarPresenterFactory implements f.a.a {
  /**
   * Returns the same implementation it received. The bindPresenter result is not used.
   */
  public static GlobalCalendarPresenter create(
      GlobalCalendarModule globalCalendarModule,
      GlobalCalendarPresenterImpl globalCalendarPresenter) {
    globalCalendarModule.bindPresenter(globalCalendarPresenter);
    e.a.d_2.d(globalCalendarPresenter);
    return globalCalendarPresenter;
  }

}
