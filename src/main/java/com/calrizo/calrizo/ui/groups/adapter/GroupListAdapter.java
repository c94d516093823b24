/*
 * Feeds GroupUserDb rows into a RecyclerView. The list starts empty, and each row inflates
 * item_group. Registered GroupItemListeners are held in a set. A click on a row, its menu or its
 * favorite button is passed, with that row's group, to every listener.
 */
package com.calrizo.calrizo.ui.groups.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupListAdapter extends BaseAdapter<GroupUserDb> {

    /**
     * A HashSet, so adding the same listener twice still notifies it only once per click.
     */
    private final Set<GroupItemListener> listeners;

    public GroupListAdapter() {
        super(Collections.emptyList());
        listeners = new HashSet<>();
    }

    /**
     * add a listener to the adapter
     */
    public synchronized void addListener(GroupItemListener listener){
        listeners.add(listener);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the group entity's id.
        return getItems().get(position).getId();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
        // The root of item_group must be a GroupItemView, because bind casts itemView to it.
        return new GroupViewHolder(v);
    }

    private class GroupViewHolder extends BaseViewHolder{
        GroupViewHolder(View view) {
            super(view);
        }

        private void onItemClicked(GroupUserDb group, View v){
            FileListUtils.forEach(listeners, (listener) -> listener.onGroupClicked(group));
        }

        private void onMenuClicked(GroupUserDb group, View v){
            FileListUtils.forEach(listeners, (listener) -> listener.onGroupMenuClicked(group));
        }

        private void onFavoriteClicked(GroupUserDb group, View v){
            FileListUtils.forEach(listeners, (listener) -> listener.onGroupFavoriteClicked(group));
        }

        @Override
        protected void bind(GroupUserDb group, List<Object> payloads) {
            // All three listeners are set again on every bind, so their lambdas hold the group now
            // shown rather than one from an earlier binding.
            GroupItemView v = (GroupItemView)itemView;
            v.setItem(group);
            v.setOnClickListener((view) -> onItemClicked(group, view));
            v.setGroupMenuListener((view) -> onMenuClicked(group, view));
            v.setGroupFavoriteListener((view) -> onFavoriteClicked(group, view));

        }
    }
}
