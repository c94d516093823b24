/*
 * Starts loading events for one module or for the global calendar.
 */
package com.calrizo.calrizo.ui.module.schedule;

import com.calrizo.calrizo.base.ResultCallback;

public interface ScheduleLoader extends ResultCallback<ScheduleLoadCallback> {
  void loadEvents(int moduleId, boolean isGlobalCalendar);
}
