/*
 * Presents a month calendar in a bottom sheet, marks the preselected day, today and the days with
 * scheduled events, and reports the day the user taps to the host before closing. newInstance
 * packs the events and the initial date into arguments. onAttach localises the context and takes
 * the host as listener, and onViewCreated reads the arguments and adds decorators. A tap goes
 * through onDateChanged to the listener, which stays the no-op one unless the host implements the
 * interface.
 */
package com.calrizo.calrizo.ui.common.views.datepicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.CalendarBinding;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.util.DotDecorator;
import com.calrizo.calrizo.util.DrawableDecorator;
import com.calrizo.calrizo.util.LocaleContextWrapper;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.SharedPreferencesAppSettings;
import com.calrizo.calrizo.ui.common.views.BaseBottomSheetFragment;
import com.calrizo.raumgestalter.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePickerBottomSheet extends BaseBottomSheetFragment {

    private OnDateSelectedListener listener = OnDateSelectedListener.NO_OP;
    AppSettings appSettings;
    CalendarBinding binding;

    /**
     * Set by buildEventDays when an event falls on today, and read by addEventDecorators
     * afterwards.
     */
    private boolean highlightToday = false;

    private void addEventDecorators(List<ScheduleEventDb> scheduleEvents) {
        // buildEventDays runs here while the constructor arguments are evaluated, so
        // highlightToday is already set when the check below reads it.
        binding.calendarView.addDecorator(new DotDecorator(ThemeHelper.getPrimaryColor(getContext()), buildEventDays(scheduleEvents)));

        if (highlightToday) {
            ArrayList<CalendarDay> days = new ArrayList<>();
            days.add(CalendarDay.today());
            // Events that start today get a white dot of their own instead of the primary-coloured
            // one.
            binding.calendarView.addDecorator(new DotDecorator(ContextCompat.getColor(requireContext(), R.color.white), days));
        }
    }

    private List<CalendarDay> buildEventDays(List<ScheduleEventDb> scheduleEvents) {
        ArrayList<CalendarDay> mDays = new ArrayList<>();

        // Each event adds one entry, so two events on the same day add that day twice; events
        // starting today are left out and only set the flag.
        for (ScheduleEventDb db : scheduleEvents) {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(db.getStartDate());

            if (!DateUtils.isToday(db.getStartDate())) {
                mDays.add(CalendarDay.from(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)));
            } else {
                highlightToday = true;
            }
        }
        return mDays;
    }

    private void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        Calendar mCalendar = Calendar.getInstance();
        // Only year, month and day are replaced, so the resulting Date keeps the current time of
        // day from Calendar.getInstance.
        mCalendar.set(date.getYear(), date.getMonth(), date.getDay());
        listener.onDateSelected(mCalendar.getTime());
        // The sheet closes after the first date change the calendar reports.
        dismiss();
    }

    public static DatePickerBottomSheet newInstance(ArrayList<ScheduleEventDb> scheduleEventDbs, Calendar initialDate) {
        DatePickerBottomSheet datePickerBottomSheet = new DatePickerBottomSheet();

        Bundle args = new Bundle();
        args.putParcelableArrayList("arg_data", scheduleEventDbs);
        // Stored as epoch milliseconds; onViewCreated treats -1 as no initial date.
        args.putLong("arg_init_date", initialDate.getTimeInMillis());

        datePickerBottomSheet.setArguments(args);

        return datePickerBottomSheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_calendar_bottom_sheet;
    }

    private void addDayDecorator(CalendarDay calendarDay, int drawableResource) {
        List<CalendarDay> calendarDays = new ArrayList<>();
        calendarDays.add(calendarDay);

        Drawable drawable = ContextCompat.getDrawable(requireContext(), drawableResource);
        binding.calendarView.addDecorator(new DrawableDecorator(drawable, calendarDays));
    }

    public String resolveLanguage(Context context) {
        this.appSettings = new SharedPreferencesAppSettings(context);
        String langID = appSettings.getLanguage();

        // The constant is on the left, so a null setting simply falls through. Any unmatched
        // value, null included, ends at the English default: de-DE yields "de" while es-ES yields
        // "en".
        if ("en-GB".equals(langID)) {
            return Locale.UK.getLanguage();
        } else if ("de-DE".equals(langID)) {
            return Locale.GERMAN.getLanguage();
        } else if ("fr-FR".equals(langID)) {
            return Locale.FRENCH.getLanguage();
        }

        return Locale.UK.getLanguage();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The wrapped context goes to the framework so resources resolve in the chosen language,
        // while the listener check uses the unwrapped host context.
        super.onAttach(new LocaleContextWrapper(context).wrapContext(resolveLanguage(context)));
        if (context instanceof OnDateSelectedListener) {
            listener = (OnDateSelectedListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Resetting to the no-op drops the reference to the host, so later selections reach the
        // no-op instead of a detached host.
        listener = OnDateSelectedListener.NO_OP;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = CalendarBinding.bind(requireView());

        if (getArguments() != null && getArguments().getLong("arg_init_date", -1L) != -1L) {
            long initDate = getArguments().getLong("arg_init_date");
            Calendar initCalendar = Calendar.getInstance();
            initCalendar.setTimeInMillis(initDate);
            // Calendar fields pass straight into CalendarDay.from, and onDateChanged hands
            // getMonth back to Calendar.set, so the month numbering is the same in both
            // directions.
            CalendarDay calendarDay = CalendarDay.from(initCalendar.get(Calendar.YEAR), initCalendar.get(Calendar.MONTH), initCalendar.get(Calendar.DAY_OF_MONTH));
            binding.calendarView.setDateSelected(calendarDay, true);
            binding.calendarView.setCurrentDate(calendarDay);

            addDayDecorator(calendarDay, R.drawable.background_circle_light_primary);
        } else {
            binding.calendarView.setCurrentDate(CalendarDay.today());
        }

        addDayDecorator(CalendarDay.today(), R.drawable.background_circle);

        if (getArguments() != null && getArguments().getParcelableArrayList("arg_data") != null) {
            ArrayList<ScheduleEventDb> scheduleEvents = getArguments().getParcelableArrayList("arg_data");
            addEventDecorators(scheduleEvents);
        }

        binding.calendarView.setOnDateChangedListener((widget, date, selected) -> {
            onDateChanged(widget, date, selected);
        });
    }
}
