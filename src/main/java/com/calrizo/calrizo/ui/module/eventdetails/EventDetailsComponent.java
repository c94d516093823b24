/*
 * Single-method dependency interface for the event details screen, built for each
 * EventDetailsModule.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

/**
 * Fills EventDetailsActivity's injected fields. AppComponent.createEventDetailsPresenter returns it
 * for an EventDetailsModule.
 */
public interface EventDetailsComponent {
    void inject(EventDetailsActivity activity);
}
