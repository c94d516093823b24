/*
 * Keeps its own copy of the list rows and binds each one to an ItemDateEventView, passing event
 * clicks to the listener. The selected position and current date are stored here for callers; the
 * selection is applied when rows are bound.
 */
package com.calrizo.calrizo.ui.module.schedule.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.ui.module.schedule.views.ItemDateEventView;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Rows of the schedule list (ItemDateEventView). Remembers the highlighted row and the date of the
 * first visible row.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    private final List<DateEventItem> items = new ArrayList<>();
    private ScheduleDayListener listener;
    private int selectedPosition = -1;
    /**
     * Starts at the moment of construction; it is only stored and returned here.
     */
    private Calendar currentDate = Calendar.getInstance();

    public void setListener(ScheduleDayListener listener) {
        this.listener = listener;
    }

    public void setItems(List<DateEventItem> items) {
        this.items.clear();
        // The rows are copied into the adapter's list, so later changes to the caller's list do
        // not reach the adapter until setItems is called again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public DateEventItem getItem(int position) {
        return items.get(position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setCurrentDate(Calendar currentDate) {
        this.currentDate = currentDate;
    }

    public Calendar getCurrentDate() {
        return currentDate;
    }

    /**
     * The first row of today or, without one, of the next day with events.
     */
    public int getTodayPosition() {
        ScheduleDayModel model = new ScheduleDayModel(items, 0);
        // The current time is taken at call time, so the result can change across midnight.
        return model.getPositionForDate(new ScheduleDayModel.Builder(Calendar.getInstance().getTime()));
    }

    @Override
    public long getItemId(int position) {
        DateEventItem item = items.get(position);
        // Rows with an event use its id; rows without one use their date in milliseconds, negated,
        // so a date of 86,400,000 ms gives -86,400,000.
        return item.getEvent() != null ? item.getEvent().getId() : -item.getDate().getTime();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must be an ItemDateEventView, or this cast throws.
        return new ViewHolder((ItemDateEventView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_date_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DateEventItem item = items.get(position);
        holder.view.setItems(item);
        // Selection is matched by position, so after setItems it follows the position, not the
        // event.
        holder.view.setSelectedEvent(position == selectedPosition, item.getEvent());
        holder.view.setEventClickListener(v -> {
            // Clicks on rows without an event, or made before a listener is set, do nothing.
            if (listener != null && item.getEvent() != null) {
                listener.onEventClick(item.getEvent());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ItemDateEventView view;

        ViewHolder(ItemDateEventView view) {
            super(view);
            this.view = view;
        }
    }
}
