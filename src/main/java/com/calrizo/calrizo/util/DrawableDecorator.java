/*
 * Sets one background drawable on chosen calendar days. The calendar view asks shouldDecorate for
 * each day and calls decorate only on days in the stored set.
 */
package com.calrizo.calrizo.util;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Decorate several days with a drawable
 */
public class DrawableDecorator implements DayViewDecorator {

    private final Drawable drawable;
    private final HashSet<CalendarDay> dates;

    public DrawableDecorator(Drawable drawable, Collection<CalendarDay> dates) {
        this.drawable = drawable;
        // The set is a copy, so duplicate days collapse and later edits to the caller's collection
        // change nothing here.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The same drawable instance is handed to every matching day rather than a copy per day.
        view.setBackgroundDrawable(drawable);
    }
}
