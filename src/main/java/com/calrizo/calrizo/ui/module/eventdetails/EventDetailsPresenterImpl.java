/*
 * Holds the event and flag fixed at construction and serves them to the activity; the title is
 * simply the event's name. Its onFinish and cancel bodies are empty, so calling or registering
 * them triggers no work.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;

public class EventDetailsPresenterImpl implements EventDetailsPresenter {

  private final EventDetailsMvpView view;
  private final ScheduleEventDb event;
  private final boolean globalCalendar;

  EventDetailsPresenterImpl(
      EventDetailsMvpView view,
      ScheduleEventDb event,
      boolean globalCalendar) {
    this.view = view;
    this.event = event;
    this.globalCalendar = globalCalendar;
  }

  @Override
  public String getTitle() { return event.getName(); }

  @Override
  public ScheduleEventDb getEvent() {
    return this.event;
  }

  @Override
  public boolean isGlobalCalendar() {
    return globalCalendar;
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void cancel() {

  }
}
