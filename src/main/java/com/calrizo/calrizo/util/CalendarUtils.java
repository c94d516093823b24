package com.calrizo.calrizo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.raumgestalter.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtils {

    /**
     * Each decorator goes to mcv.addDecorator on the UI thread. A null activity means none are
     * posted.
     */
    public static void addDecorators(Activity activity, Context context, MaterialCalendarView mcv, List<ScheduleEventDb> events) {
        List<DotDecorator> decorators = buildDayDecorators(context, events);
        for (DotDecorator d: decorators) {
            if (activity != null) {
                activity.runOnUiThread(() -> mcv.addDecorator(d));
            }
        }
    }

    /**
     * material-calendarview 1.4.3 counts CalendarDay months from zero like Calendar, so the month
     * is taken as it is (2.x counted from one and needed a minus one here). Hour, minute and second keep
     * the current time, because only the date fields are set.
     */
    public static Date toDate(CalendarDay day) {
        Calendar calendar = Calendar.getInstance();
        int year = day.getYear();
        int month = day.getMonth();
        int date = day.getDay();
        calendar.set(year, month,  date);
        return calendar.getTime();
    }

    /**
     * Every event starting today adds its own white decorator for today. All other days share one
     * primary-color decorator, which is added last even when empty. Example: two events today and
     * one on the 3rd give 3 decorators.
     */
    private static List<DotDecorator> buildDayDecorators(Context context, List<ScheduleEventDb> events) {
        List<DotDecorator> decorators = new ArrayList<>();
        List<CalendarDay> days = new ArrayList<>();
        for (ScheduleEventDb e : events) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(e.getStartDate());

            if (!DateUtils.isToday(e.getStartDate())) {
                // Calendar.MONTH counts from zero, as CalendarDay.from of material-calendarview
                // 1.4.3 expects (2.x counted from one and needed a plus one here).
                days.add(CalendarDay.from(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)));

            } else {
                List<CalendarDay> todayList = new ArrayList<>();
                todayList.add(CalendarDay.today());
                DotDecorator todayDayDecorator = new DotDecorator(ContextCompat.getColor(context, R.color.white), todayList);
                decorators.add(todayDayDecorator);
            }
        }
        DotDecorator otherDayDecorator = new DotDecorator(ThemeHelper.getPrimaryColor(context), days);
        decorators.add(otherDayDecorator);
        return decorators;
    }

    /**
     * The previous highlighter goes to mcv.removeDecorator before the new one goes to mcv.addDecorator, both posted to the
     * UI thread in that order. The returned decorator can be passed back as highlighter on the
     * next call. A null mcv gives null. A null activity still returns a decorator that was never
     * posted.
     */
    public static DrawableDecorator addHighlightDecorator(Activity activity,
                                                          Context context,
                                                          MaterialCalendarView mcv,
                                                          CalendarDay day,
                                                          DrawableDecorator highlighter,
                                                          int drawableRes) {
        if (mcv != null) {
            if (highlighter != null && activity != null) {
                activity.runOnUiThread(() -> mcv.removeDecorator(highlighter));
            }

            List<CalendarDay> decoratorDate = new ArrayList<>();
            decoratorDate.add(day);

            Drawable d = ContextCompat.getDrawable(context, drawableRes);
            DrawableDecorator newHighlighter = new DrawableDecorator(d, decoratorDate);
            if (activity != null) {
                activity.runOnUiThread(() -> mcv.addDecorator(newHighlighter));
            }
            return newHighlighter;
        } else {
            return null;
        }
    }
}
