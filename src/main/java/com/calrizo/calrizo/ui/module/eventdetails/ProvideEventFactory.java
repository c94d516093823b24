package com.calrizo.calrizo.ui.module.eventdetails;

import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;

public final class ProvideEventFactory implements f.a.a {
  /**
   * Fails when the activity's intent has no extras bundle.
   */
  public static ScheduleEventDb provideEvent(EventDetailsModule instance) {
    ScheduleEventDb event = instance.getEvent();
    e.a.d_2.d(event);
    return event;
  }
}
