/*
 * Holds the row list that ScheduleDaysBuilder produces, the index to scroll to, and a highlight
 * index the UI can change. getPositionForDate maps a day to a row by comparing each row's day, cut
 * to midnight, with the lookup day, which Builder has already cut to midnight.
 */
package com.calrizo.calrizo.ui.module.schedule.list;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The rows of the schedule list with the row of today (scroll position) and the highlighted row
 * (-1 for none).
 */
public class ScheduleDayModel {

    private final List<DateEventItem> items;
    private final int scrollPosition;
    private int selectedPosition = -1;

    public ScheduleDayModel() {
        this(new ArrayList<>(), 0);
    }

    ScheduleDayModel(List<DateEventItem> items, int scrollPosition) {
        // The list is kept as given, not copied, so later changes to it show through getItems.
        this.items = items;
        this.scrollPosition = scrollPosition;
    }

    public List<DateEventItem> getItems() {
        return items;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The first row on or after the builder's day; the last row when all rows are earlier.
     */
    public int getPositionForDate(Builder day) {
        for (int i = 0; i < items.size(); i++) {
            // Rows are expected in day order, as the builder makes them. Example: with rows for
            // yesterday, today and tomorrow, a lookup for today returns 1.
            if (!Builder.startOfDay(items.get(i).getDate()).before(day.start)) {
                return i;
            }
        }
        // With no rows this returns 0.
        return Math.max(items.size() - 1, 0);
    }

    /**
     * A day to look up in the model.
     */
    public static class Builder {

        private final Date start;

        public Builder(Date date) {
            this.start = startOfDay(date);
        }

        static Date startOfDay(Date date) {
            // Calendar.getInstance uses the default time zone, so day boundaries follow the device
            // setting.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
    }
}
