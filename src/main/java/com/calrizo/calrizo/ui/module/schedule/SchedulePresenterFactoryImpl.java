/*
 * Builds a SchedulePresenterImpl from the view, loader, module id and global-calendar flag, all
 * passed through unchanged.
 */
package com.calrizo.calrizo.ui.module.schedule;

public final class SchedulePresenterFactoryImpl {
  public static SchedulePresenterImpl createPresenter(ScheduleView view,
      ScheduleLoader scheduleLoader, int moduleId, boolean isGlobalCalendar) {
    return new SchedulePresenterImpl(view, scheduleLoader, moduleId, isGlobalCalendar);
  }
}
