/*
 * Contract between the calendar screen and its presenter; as a Cancellable it also carries the
 * cancel method.
 */
package com.calrizo.calrizo.ui.globalcalendar;

import com.calrizo.calrizo.base.Cancellable;

/**
 * The calendar screen's presenter; the schedule itself lives in the hosted ScheduleFragment.
 */
public interface GlobalCalendarPresenter extends Cancellable {

    void resume();

    int getSelectedCount();

    void initialize();
}
