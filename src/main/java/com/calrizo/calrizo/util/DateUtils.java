/*
 * Static helpers that turn Dates and Calendars into display strings and compare them day by day.
 * Formatting uses either a UK short date style or Android string resources, so the methods that
 * take a Context need one that can resolve those resources. Day comparisons read the era, year and
 * day-of-year fields. Each helper that takes a Date first loads it into a Calendar in the default
 * time zone, so its result follows the device's zone. Null handling differs: startOfDay returns
 * null for null, while the comparison methods throw IllegalArgumentException.
 */
package com.calrizo.calrizo.util;

import android.content.Context;

import com.calrizo.raumgestalter.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Indexed directly by day of month, so slot 0 is not reached for a real day, and slots 1 to 31
     * hold that day's suffix: 1, 21 and 31 take st, 2 and 22 take nd, 3 and 23 take rd, and 11 to
     * 13 fall among the th entries.
     */
    private static final Integer[] ORDINAL_SUFFIX_IDS = {
            R.string.date_suffix_th, R.string.date_suffix_st, R.string.date_suffix_nd, R.string.date_suffix_rd,
            R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th,
            R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th,
            R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th,
            R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th,
            R.string.date_suffix_th, R.string.date_suffix_st, R.string.date_suffix_nd, R.string.date_suffix_rd,
            R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th,
            R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_th, R.string.date_suffix_st};


    private static final Date END_OF_TIME = new Date(Long.MAX_VALUE);

    /**
     * Returns midnight (zero hour, minute, second and millisecond) of the same calendar day in the
     * default time zone.
     */
    public static Date startOfDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Joins the day number and its suffix with the full month name through the date_of_month
     * resource, which decides the final wording. Day 22, for example, reads slot 22, the nd entry.
     */
    public static String formatOrdinalDate(Context context, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("d", Locale.getDefault());
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MMMM", Locale.getDefault());

        // The day is found by formatting with pattern d and parsing the text back, which gives 1
        // to 31 as the index into the suffix table.
        int day = Integer.parseInt(dateFormatDay.format(calendar.getTime()));
        String month = dateFormatMonth.format(calendar.getTime());

        String ordinalDate = day + context.getString(ORDINAL_SUFFIX_IDS[day]);
        return String.format(Locale.getDefault(), context.getString(R.string.date_of_month), ordinalDate, month);
    }

    /**
     * Reads a dd/MM/yyyy string and returns only its year, formatted as yyyy. Input that cannot be
     * parsed is logged and returns an empty string, so callers must treat an empty result as
     * failure.
     */
    public static String getYearFromString(String source) {
        String returnString = "";
        SimpleDateFormat parseFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat buildFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        try {
            final Date date = parseFormat.parse(source);
            if (date != null) {
                returnString = buildFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * The date helper and the day helper both render through the same UK short date style, so
     * their output is identical.
     */
    private static String formatCalendarDate(Calendar calendar) {
        return getUkDateFormat().format(calendar.getTime());
    }

    private static String formatCalendarDay(Calendar calendar) {
        return getUkDateFormat().format(calendar.getTime());
    }

    public static String formatDate(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return formatCalendarDay(calendar);
    }

    /**
     * Renders the hour on a 24-hour clock plus minutes, for example 09:05.
     */
    public static String formatTime(Calendar calendar) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Places the UK short date and the HH:mm time into the date_hours_at resource, which supplies
     * the text that joins them.
     */
    private static String formatDateAndTime(Context context, Calendar day) {
        return String.format(Locale.getDefault(), context.getString(R.string.date_hours_at), formatCalendarDate(day), formatTime(day));
    }

    public static String formatDateTime(Context context, Date date) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(date);
        return formatDateAndTime(context, calendar);
    }

    /**
     * Builds a new formatter on every call, so no DateFormat instance is ever shared between
     * callers.
     */
    private static DateFormat getUkDateFormat() {
        return SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT, Locale.UK);
    }

    public static Date getStartOfDay(Date date) {
        return DateUtils.startOfDay(date);
    }

    /**
     * Returns true only when cal1 falls on a later day than cal2. A difference in era or year
     * decides at once; otherwise the larger day-of-year wins. The same day gives false.
     */
    public static boolean isBeforeDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        if (cal1.get(Calendar.ERA) < cal2.get(Calendar.ERA)) return false;
        if (cal1.get(Calendar.ERA) > cal2.get(Calendar.ERA)) return true;
        if (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR)) return false;
        if (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR)) return true;
        return cal1.get(Calendar.DAY_OF_YEAR) > cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True only when toCheck lies strictly between the two days: it must be a later day than
     * fromCalendar and an earlier day than toCalendar, so either boundary day gives false.
     */
    public static boolean isWithinDayRange(Calendar toCheck, Calendar fromCalendar, Calendar toCalendar) {
        if (toCheck == null || fromCalendar == null || toCalendar == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }

        boolean after = isBeforeDay(toCheck, fromCalendar);
        boolean before = isAfterDay(toCheck, toCalendar);

        // With fromCalendar on day 10 and toCalendar on day 12 of the same year, only day 11
        // returns true.
        return isBeforeDay(toCheck, fromCalendar) && isAfterDay(toCheck, toCalendar);
    }

    /**
     * Mirrors isBeforeDay: true only when cal1 falls on an earlier day than cal2, comparing era,
     * then year, then day-of-year.
     */
    public static boolean isAfterDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        if (cal1.get(Calendar.ERA) < cal2.get(Calendar.ERA)) return true;
        if (cal1.get(Calendar.ERA) > cal2.get(Calendar.ERA)) return false;
        if (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR)) return true;
        if (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR)) return false;
        return cal1.get(Calendar.DAY_OF_YEAR) < cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Tests the current clock time against a window, not the two dates against each other. The
     * window runs from one minute before the start to one minute after the end, with both ends
     * excluded. For a start of 10:00 and an end of 10:30, a time of 9:59:30 passes and exactly
     * 10:31 fails.
     */
    public static boolean isWithinMinute(Date startDate, Date endDate) {
        final Calendar dateNow = Calendar.getInstance(Locale.UK);
        final Calendar dateStart = Calendar.getInstance(Locale.UK);
        final Calendar dateEnd = Calendar.getInstance(Locale.UK);
        dateStart.setTime(startDate);
        dateStart.add(Calendar.MINUTE, -1);
        dateEnd.setTime(endDate);
        dateEnd.add(Calendar.MINUTE, 1);

        return dateNow.getTimeInMillis() > dateStart.getTimeInMillis()
                && dateNow.getTimeInMillis() < dateEnd.getTimeInMillis();
    }

    /**
     * Compares each Calendar's own fields, so two Calendars in different time zones can disagree
     * about the same instant.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }

        boolean eras = cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA);
        boolean years = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean days = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);

        return eras && years && days;
    }

    /**
     * Both Dates go into Calendars in the default zone before the day comparison.
     */
    public static boolean isSameDate(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return isSameDay(cal1, cal2);
    }

    /**
     * A null date throws IllegalArgumentException through isSameDate.
     */
    public static boolean isToday(Date date) {
        return isSameDate(date, Calendar.getInstance().getTime());
    }
}
