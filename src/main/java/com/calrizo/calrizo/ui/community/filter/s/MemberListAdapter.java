/*
 * Lists CommunityMember rows and can append a loading row at the end while more items load.
 * showLoading appends a placeholder CommunityMember and sets loadingMore, so getItemViewType
 * reports type 0 for the last position. hideLoading clears the flag and removes the last item. A
 * tap on a member row is passed to each registered MemberClickListener.
 */
package com.calrizo.calrizo.ui.community.filter.s;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.data.realmmodels.CommunityMember;
import com.calrizo.calrizo.ui.participants.adapter.ParticipantListItemView;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberListAdapter extends BaseAdapter<CommunityMember> {

    /**
     * While true, the last list entry is the placeholder added by showLoading.
     */
    private boolean loadingMore = false;
    private Set<MemberClickListener> listeners = new HashSet<>();

    public MemberListAdapter() {
        super(Collections.emptyList());
    }

    @Override
    public long getItemId(int position) {
        // The row id is the member's id, and the loading placeholder is looked up the same way.
        return getItems().get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 members plus the placeholder, the size is 11, so position 10 gets type
        // 0 and positions 0 to 9 get type 1.
        if (loadingMore && position == getItems().size() - 1) {
            return 0;
        }
        return 1;
    }

    public void showLoading() {
        loadingMore = true;
        // Each call appends one placeholder but only the last position is drawn as loading, so
        // calls should pair one-to-one with hideLoading.
        addItem(new CommunityMember());
    }

    public synchronized void addListener(MemberClickListener listener) {
        listeners.add(listener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 falls back to a member row.
        switch (viewType) {
            case 0:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            case 1:
                return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant, parent, false));
            default:
                return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant, parent, false));
        }
    }

    public void hideLoading() {
        loadingMore = false;
        // Removes the last item whatever it is, so nothing may be appended between showLoading and
        // this call, or a real member is dropped instead of the placeholder.
        removeItemAt(getItems().size() - 1);
    }

    public class LoadingViewHolder extends BaseViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The loading row shows fixed content, so the placeholder's data is ignored.
         */
        @Override
        protected void bind(CommunityMember item, List<Object> payloads) {

        }
    }

    private class MemberViewHolder extends BaseViewHolder {

        MemberViewHolder(View itemView) {
            super(itemView);
        }

        private void onMemberClick(CommunityMember item, View v) {
            // Each registered listener receives the same member.
            FileListUtils.forEach(listeners, listener -> listener.onMemberClicked(item));
        }

        @Override
        protected void bind(CommunityMember item, List<Object> payloads) {
            // The root view of item_participant must be a ParticipantListItemView, or this cast
            // fails.
            ParticipantListItemView memberView = ((ParticipantListItemView) itemView);
            memberView.setItem(item);
            // The handler is reset on every bind so a recycled row reports the member it currently
            // shows.
            memberView.setOnClickListener(v -> onMemberClick(item, v));
        }
    }

}
