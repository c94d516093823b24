/*
 * Dependency module for the calendar screen; both methods return what they hold or receive, so all
 * construction happens outside this class.
 */
package com.calrizo.calrizo.ui.globalcalendar;

/**
 * Supplies the calendar screen as the view and binds the presenter interface to its
 * implementation.
 */
public class GlobalCalendarModule {

    private final GlobalCalendarView view;

    public GlobalCalendarModule(GlobalCalendarView view) {
        this.view = view;
    }

    GlobalCalendarView provideView() {
        return view;
    }

    GlobalCalendarPresenter bindPresenter(GlobalCalendarPresenterImpl presenter) {
        return presenter;
    }
}
