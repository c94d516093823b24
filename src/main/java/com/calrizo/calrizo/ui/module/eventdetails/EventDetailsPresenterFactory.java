/*
 * Builds the concrete presenter from the view, the loaded event and the global-calendar flag.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;

public final class EventDetailsPresenterFactory {
  public static EventDetailsPresenterImpl create(
      EventDetailsMvpView view, ScheduleEventDb event, boolean globalCalendar) {
    return new EventDetailsPresenterImpl(view, event, globalCalendar);
  }

}
