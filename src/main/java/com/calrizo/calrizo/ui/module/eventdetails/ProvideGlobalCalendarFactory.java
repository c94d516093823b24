/*
 * Passes through the module's flag, which is false whenever extras are missing.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

public final class ProvideGlobalCalendarFactory {
  public static boolean provideGlobalCalendar(EventDetailsModule instance) {
    return instance.isGlobalCalendar();
  }
}
