/*
 * Reads the global-calendar flag from a ScheduleModule by direct delegation.
 */
package com.calrizo.calrizo.ui.module.schedule;

public final class GlobalCalendarFlagFactory {
  public static boolean isGlobalCalendar(ScheduleModule module) {
    return module.isGlobalCalendar();
  }
}
