/*
 * Single-method dependency interface that fills GlobalCalendarActivity's injected fields.
 */
package com.calrizo.calrizo.ui.globalcalendar;

/**
 * Injects the calendar screen's presenter.
 */
public interface GlobalCalendarInjector {
    void inject(GlobalCalendarActivity activity);
}
