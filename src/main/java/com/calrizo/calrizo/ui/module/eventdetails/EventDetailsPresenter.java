/*
 * Read-only access to the shown event, its title and its calendar context, extending Cancellable
 * so the activity can register it.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;

public interface EventDetailsPresenter extends Cancellable {
    ScheduleEventDb getEvent();

    String getTitle();

    boolean isGlobalCalendar();
}
