package com.calrizo.calrizo.ui.module.schedule;

import f.a.a;

/**
 * Delegates to ScheduleModule; false without arguments.
 */
public final class GlobalCalendarFlagFactory implements a {
  public static boolean isGlobalCalendar(ScheduleModule module) {
    return module.isGlobalCalendar();
  }
}
