/*
 * Assigns the presenter directly to the activity's package-visible field.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

public final class EventDetailsInjector {
  public static void injectPresenter(EventDetailsActivity instance, EventDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
