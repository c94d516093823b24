/*
 * Event card that shows the event's name, a line with its time and location, and its module name
 * or a public-event label, and recolours itself when highlighted. setItem fills in the text and
 * sets the side border colour. setHighlighted sets the background, text and arrow colours and also
 * sets the border colour, so whichever of the two runs last decides the border. Missing values
 * show the not-available string.
 */
package com.calrizo.calrizo.ui.module.schedule.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.EventItemBinding;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.raumgestalter.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ItemEventView extends CardView {

    EventItemBinding binding;

    public ItemEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Highlighted cards get a primary background with white text and arrow. Other cards get a
     * white background, dark name and type, and light gray description and arrow.
     */
    public void setHighlighted(boolean isHighlighted, boolean share) {
        if (isHighlighted) {
            setCardBackgroundColor(ThemeHelper.getPrimaryColor(getContext()));
            binding.name.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.description.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.type.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.rightArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_dark));
            binding.type.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_dark));
            binding.description.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            binding.rightArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_gray));
        }

        // share selects a light gray border instead of the primary colour.
        if (share) {
            binding.borderColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_light_gray));
        } else {
            binding.borderColor.setBackgroundColor(ThemeHelper.getPrimaryColor(getContext()));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = EventItemBinding.bind(this);
    }

    public void setItem(ScheduleEventDb eventDb) {
        // A null event becomes an empty ScheduleEventDb, so every getter below runs on a real
        // object.
        if (eventDb == null) {
            eventDb = new ScheduleEventDb();
        }

        binding.name.setText(TextUtils.isEmpty(eventDb.getName()) ?
                getContext().getString(R.string.not_available) :
                eventDb.getName());

        // Both the location and the start date are checked here, since Calendar.setTime throws
        // on null.
        binding.description.setText(TextUtils.isEmpty(eventDb.getLocationName()) || eventDb.getStartDate() == null ?
                getContext().getString(R.string.not_available) :
                formatLocationAndDate(eventDb.getLocationName(), eventDb.getStartDate()));


        // Events without a module are labelled public and get a dark border. A module with an
        // empty name still shows the not-available text.
        if (eventDb.getModule() == null) {
            binding.type.setText(getContext().getString(R.string.public_event));
            binding.borderColor.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_color_dark));
        } else {
            binding.type.setText(
                    TextUtils.isEmpty(eventDb.getModule().getModuleName()) ?
                            getContext().getString(R.string.not_available) :
                            eventDb.getModule().getModuleName()
            );
            binding.borderColor.setBackgroundColor(ThemeHelper.getPrimaryColor(getContext()));
        }
    }

    /**
     * Takes the time of day from the date through DateUtils.formatTime and fills it, then the
     * location, into the format_event_desc pattern.
     */
    private String formatLocationAndDate(String location, Date date) {
        // The default locale is used both for the calendar and for String.format.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(date);

        return String.format(Locale.getDefault(),
                getStringById(R.string.format_event_desc),
                DateUtils.formatTime(calendar),
                location
        );
    }

    private String getStringById(int resId) {
        return getContext().getString(resId);
    }
}
