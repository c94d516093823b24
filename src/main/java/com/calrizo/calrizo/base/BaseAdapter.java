/*
 * Base RecyclerView adapter that keeps its own copy of the item list and reports each change to
 * RecyclerView. The constructor and setItems copy the caller's items into this list, so later
 * changes to the caller's list do not reach the adapter. The add and remove methods change the
 * list and send the matching insert or remove notice. Binding passes each item and any diff
 * payloads to the inner holder's bind, with an empty list when there are no payloads.
 */
package com.calrizo.calrizo.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseAdapter<E> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {

    /**
     * Only this class edits the list; getItems hands out a copy, so callers cannot change it
     * behind the adapter's notifications.
     */
    @NonNull private List<E> items;

    protected BaseAdapter(@NonNull List<E> items) {
        this.items = new ArrayList<>(items);
    }

    private void updateItems(@NonNull List<E> newItems,
                             DiffUtil.Callback diffResult) {
        items.clear();
        items.addAll(newItems);
        if (diffResult != null) {
            // With a diff callback only the changed rows are notified; without one, which is the
            // setItems path, every row is rebound.
            DiffUtil.calculateDiff(diffResult).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    public void addItem(@NonNull E item) {
        // The size before adding is the new item's index: with 3 items, the new one is inserted at
        // position 3.
        int itemsCount = items.size();
        items.add(item);
        notifyItemInserted(itemsCount);
    }

    public void addItems(@NonNull List<E> newItems) {
        // The range starts at the old size: 3 items plus 2 new ones notifies positions 3 and 4.
        int itemsCount = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(itemsCount, newItems.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public E getItem(int position) {
        return items.get(position);
    }

    @NonNull public List<E> getItems() {
        return new ArrayList<>(items);
    }


    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder holder, int position) {
        // An empty payload list tells bind that this is a full bind and not a diff update.
        holder.bind(getItem(position), Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder holder, int position, List<Object> payloads) {
        holder.bind(getItem(position), payloads);
    }

    protected void removeItemAt(int index) {
        if (items.remove(index) != null) {
            notifyItemRemoved(index);
        }
    }

    public void removeItem(@NonNull E data) {
        // The position is read before removal; indexOf finds the first equal item, the same one
        // remove drops, and an absent item notifies nothing.
        int position = items.indexOf(data);
        if (items.remove(data)) {
            notifyItemRemoved(position);
        }
    }

    public void setItems(@NonNull List<E> newItems) {
        // No diff callback is passed, so setItems always ends in notifyDataSetChanged.
        updateItems(newItems, null);
    }

    /**
     * This is an inner class, so every holder keeps a reference to its adapter. bind takes the
     * adapter's item type E.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * @param payloads If empty - no diff happened.
         */
        protected abstract void bind(E data, @NonNull List<Object> payloads);
    }
}
