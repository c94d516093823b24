/*
 * Holds the view it is given. resume, cancel and initialize do nothing, and getSelectedCount
 * returns 0.
 */
package com.calrizo.calrizo.ui.globalcalendar;

public class GlobalCalendarPresenterImpl implements GlobalCalendarPresenter {

    private final GlobalCalendarView view;

    GlobalCalendarPresenterImpl(GlobalCalendarView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public int getSelectedCount() {
        return 0;
    }

    @Override
    public void initialize() {
    }
}
