/*
 * Marks chosen calendar days with a small dot in the given colour. The calendar view asks
 * shouldDecorate for each day and calls decorate on the days that match.
 */
package com.calrizo.calrizo.util;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Decorate several days with a dot
 */
public class DotDecorator implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;

    public DotDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Copying into a HashSet gives constant-time lookups, merges duplicate days, and keeps
        // later changes to the caller's collection from affecting which days match.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The dot radius is 5 and is passed to the span as is.
        view.addSpan(new DotSpan(5, color));
    }
}
