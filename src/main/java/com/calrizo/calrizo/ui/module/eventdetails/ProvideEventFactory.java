/*
 * Loads the event through the module, and Dagger's check throws NullPointerException if no event
 * was found for the intent's id.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import dagger.internal.Preconditions;

public final class ProvideEventFactory {
  public static ScheduleEventDb provideEvent(EventDetailsModule instance) {
    ScheduleEventDb event = instance.getEvent();
    Preconditions.checkNotNullFromProvides(event);
    return event;
  }
}
