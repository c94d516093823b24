/*
 * Supplies the activity's injection inputs. These are the activity itself as the view, the event
 * reloaded from the id in the intent extras, the global-calendar flag, and the concrete presenter
 * bound as its interface.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

import android.os.Bundle;

import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.data.query.RealmQueries;

import java.util.Objects;

public class EventDetailsModule {

  private final EventDetailsActivity activity;

  EventDetailsModule(EventDetailsActivity activity) {
    this.activity = activity;
  }

  EventDetailsMvpView getView() {
    return activity;
  }

  ScheduleEventDb getEvent() {
    Bundle extras = activity.getIntent().getExtras();
    // Throws NullPointerException if the activity was started without extras; a missing id falls
    // back to -1 for the lookup.
    Objects.requireNonNull(extras);
    return RealmQueries.getScheduleEventById(
        (extras.getInt("arg_event", -1)));
  }

  boolean isGlobalCalendar() {
    return activity != null
        && activity.getIntent() != null
        && activity.getIntent().getExtras() != null
        && activity.getIntent().getExtras().getBoolean(
        "arg_global_calendar", false);
  }

  EventDetailsPresenter providePresenter(EventDetailsPresenterImpl presenter) {
    return presenter;
  }
}
