package com.calrizo.calrizo.ui.module.schedule;

import f.a.a;

public final class SchedulePresenterFactoryImpl implements a {
  public static SchedulePresenterImpl createPresenter(ScheduleView view,
      ScheduleLoader scheduleLoader, int moduleId, boolean isGlobalCalendar) {
    return new SchedulePresenterImpl(view, scheduleLoader, moduleId, isGlobalCalendar);
  }
}
