/*
 * Returns the given presenter as GlobalCalendarPresenter after bindPresenter and a null check that
 * throws NullPointerException.
 */
package com.calrizo.calrizo.ui.globalcalendar;

public final class GlobalCalendarPresenterFactory {
  public static GlobalCalendarPresenter create(
      GlobalCalendarModule globalCalendarModule,
      GlobalCalendarPresenterImpl globalCalendarPresenter) {
    globalCalendarModule.bindPresenter(globalCalendarPresenter);
    dagger.internal.Preconditions.checkNotNullFromProvides(globalCalendarPresenter);
    return globalCalendarPresenter;
  }

}
