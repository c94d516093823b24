/*
 * Builds a ScheduleDayModel in one pass. Events without a start are dropped and the rest are
 * sorted by start. Each event then becomes a row labelled with its two-digit day of month and
 * short weekday name in the given language. While walking the events, the first event on or after
 * today fixes the scroll position, and a placeholder row with no event is put there when today
 * itself has no events.
 */
package com.calrizo.calrizo.ui.module.schedule.list;

import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Groups events by the day they start, in start order. Today always has a row (its own when it
 * has no events); the model scrolls to it.
 */
public final class ScheduleDaysBuilder {

    private ScheduleDaysBuilder() {
    }

    public static ScheduleDayModel build(List<ScheduleEventDb> events, String language) {
        Locale locale = new Locale(language);
        SimpleDateFormat dayOfMonth = new SimpleDateFormat("dd", locale);
        SimpleDateFormat dayOfWeek = new SimpleDateFormat("EEE", locale);
        List<ScheduleEventDb> sorted = new ArrayList<>();
        for (ScheduleEventDb event : events) {
            if (event.getStartDate() != null) {
                sorted.add(event);
            }
        }
        // The sort is stable, so events with equal starts keep their input order.
        Collections.sort(sorted, (a, b) -> a.getStartDate().compareTo(b.getStartDate()));

        Date today = ScheduleDayModel.Builder.startOfDay(new Date());
        List<DateEventItem> items = new ArrayList<>();
        int todayPosition = -1;
        Date previousDay = null;
        for (ScheduleEventDb event : sorted) {
            Date day = ScheduleDayModel.Builder.startOfDay(event.getStartDate());
            // Example: events yesterday and tomorrow give the rows yesterday, today's placeholder
            // and tomorrow, with scroll position 1.
            if (todayPosition < 0 && !day.before(today)) {
                todayPosition = items.size();
                if (day.after(today)) {
                    items.add(new DateEventItem(null, today, dayOfMonth.format(today), dayOfWeek.format(today), true, true));
                }
            }
            // True only for the first event of each calendar day; the placeholder row never
            // updates previousDay.
            boolean firstOfDay = !day.equals(previousDay);
            items.add(new DateEventItem(event, day, dayOfMonth.format(day), dayOfWeek.format(day), firstOfDay, day.equals(today)));
            previousDay = day;
        }
        // Reached when there are no events or only past ones; the placeholder then goes last.
        if (todayPosition < 0) {
            todayPosition = items.size();
            items.add(new DateEventItem(null, today, dayOfMonth.format(today), dayOfWeek.format(today), true, true));
        }
        return new ScheduleDayModel(items, todayPosition);
    }
}
