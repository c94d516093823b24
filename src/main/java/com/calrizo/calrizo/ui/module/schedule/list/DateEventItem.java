/*
 * Immutable row model for the schedule list; for rows without an event, the today flag tells
 * today's empty row from other empty rows.
 */
package com.calrizo.calrizo.ui.module.schedule.list;

import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;

import java.util.Date;

/**
 * One row of the schedule list: an event under its day, or, when today has no events, a row for
 * today alone (current day, no event). The date column shows only on a day's first row.
 */
public class DateEventItem {

    private final ScheduleEventDb event;
    private final Date date;
    private final String dayOfMonth;
    private final String dayOfWeek;
    private final boolean dateVisible;
    /**
     * Example: today with no events gives a null event and today true, so isCurrentDay is true and
     * isPlaceholder is false; an empty row for another day gives the reverse.
     */
    private final boolean today;

    DateEventItem(ScheduleEventDb event, Date date, String dayOfMonth, String dayOfWeek, boolean dateVisible, boolean today) {
        this.event = event;
        this.date = date;
        this.dayOfMonth = dayOfMonth;
        this.dayOfWeek = dayOfWeek;
        this.dateVisible = dateVisible;
        this.today = today;
    }

    public ScheduleEventDb getEvent() {
        return event;
    }

    Date getDate() {
        return date;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean isDateVisible() {
        return dateVisible;
    }

    public boolean isToday() {
        return today;
    }

    /**
     * The row standing for today when today has no events.
     */
    public boolean isCurrentDay() {
        return today && event == null;
    }

    public boolean isPlaceholder() {
        // Neither an event nor today: a row with no event for some other day.
        return event == null && !today;
    }
}
