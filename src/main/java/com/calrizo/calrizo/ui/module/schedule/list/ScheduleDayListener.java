/*
 * Callback a schedule list row invokes, passing the event of the tapped row.
 */
package com.calrizo.calrizo.ui.module.schedule.list;

import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;

/**
 * Taps on the rows of the schedule list.
 */
public interface ScheduleDayListener {

    void onEventClick(ScheduleEventDb event);
}
