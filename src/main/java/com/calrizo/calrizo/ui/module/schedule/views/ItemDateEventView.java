/*
 * Row view that pairs a date column with an event card. setItems fills both from a DateEventItem
 * and hides the date when the item says not to show it. The binding is set in onFinishInflate, so
 * the other methods must only be called after inflation.
 */
package com.calrizo.calrizo.ui.module.schedule.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.calrizo.calrizo.binding.ItemDateEventBinding;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.ui.module.schedule.list.DateEventItem;

public class ItemDateEventView extends RelativeLayout {

    ItemDateEventBinding binding;

    public ItemDateEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedEvent(boolean isToday, ScheduleEventDb eventDb) {
        // A null event is replaced by a new empty ScheduleEventDb so that getModule can still be
        // called.
        if (eventDb == null) {
            eventDb = new ScheduleEventDb();
        }
        // The card is highlighted for today, and share is true when the event has no module.
        binding.itemEventView.getRoot().setHighlighted(isToday, eventDb.getModule() == null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = ItemDateEventBinding.bind(this);
    }

    public void setEventClickListener(OnClickListener clickListener) {
        binding.itemEventView.getRoot().setOnClickListener(clickListener);
    }

    public void setItems(DateEventItem item) {
        if (!item.isDateVisible()) {
            // INVISIBLE rather than GONE keeps the date column's space in the layout.
            binding.itemDateView.setVisibility(View.INVISIBLE);
        } else {
            binding.itemDateView.setVisibility(View.VISIBLE);
        }
        binding.itemDateView.setDates(item.getDayOfMonth(), item.getDayOfWeek(), item.isToday());

        binding.itemEventView.getRoot().setItem(item.getEvent());
    }
}
