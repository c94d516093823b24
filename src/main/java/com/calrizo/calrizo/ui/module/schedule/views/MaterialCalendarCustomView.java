/*
 * Subclasses MaterialCalendarView without changing any behaviour. It only adds the two
 * constructors that code and XML inflation call, so layouts can name this class.
 */
package com.calrizo.calrizo.ui.module.schedule.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The month calendar of the schedule and of the date picker. Callers use it as a plain
 * MaterialCalendarView (decorators, selected and current date, date listener).
 */
public class MaterialCalendarCustomView extends MaterialCalendarView {

    public MaterialCalendarCustomView(Context context) {
        super(context);
    }

    public MaterialCalendarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
