/*
 * Lists candidate members for a group and tracks two id lists. selectedIds holds toggles still
 * pending. committedIds holds people already added in this session, whose rows show the added
 * label. A toggle change updates the item's selected flag and selectedIds, then notifies
 * listeners. commitSelection moves the pending ids into committed. bind takes each row's state
 * from these lists rather than from the item.
 */
package com.calrizo.calrizo.ui.groups.addmembers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberListAdapter extends BaseAdapter<MemberItem> {

    private final Set<MemberListener> listeners;
    /**
     * Holds MemberId values, so contains and remove compare by id.
     */
    private List<MemberId> selectedIds = new ArrayList<>();
    private List<MemberId> committedIds = new ArrayList<>();

    public MemberListAdapter() {
        super(Collections.emptyList());
        listeners = new HashSet<>();

    }

    /**
     * add listener
     */
    public synchronized void addListener(MemberListener l){
        listeners.add(l);
    }

    public void commitSelection() {
        // Rows already on screen change only when they are bound again.
        committedIds.addAll(selectedIds);
        resetPendingSelection();
    }

    public void resetPendingSelection() {
        // Swaps in a new empty list; the items' own selected flags are left as they are.
        selectedIds = new ArrayList<>();
    }

    /**
     * Reads each item's selected flag, which applySelection and bind keep in step with
     * selectedIds.
     */
    public List<MemberItem> getSelectedMembers(){
        List<MemberItem> selected = new ArrayList<>();
        for (MemberItem m: getItems()){
            if(m.isSelected()) selected.add(m);
        }
        return selected;
    }

    @Override
    public long getItemId(int position) {
        return getItems().get(position).getId();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_group_member, parent, false);
        return new MemberViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type.
        return 1;
    }

    private class MemberViewHolder extends BaseViewHolder{

        MemberViewHolder(View itemView) {
            super(itemView);
        }

        private void onCheckChanged(MemberItem member, MemberId id, CompoundButton buttonView, boolean isChecked){
            // applySelection runs once per listener. With two listeners, the second pass finds the
            // id already present and adds nothing.
            FileListUtils.forEach(listeners, (listener) -> applySelection(member, isChecked, id, listener));
        }

        private void onItemClicked(MemberItem member, View v){
            FileListUtils.forEach(listeners, (listener) -> listener.onMemberClicked(member));
        }

        private void applySelection(MemberItem member, boolean isChecked, MemberId id, MemberListener listener) {
            member.setSelected(isChecked);
            // Adds only missing ids and removes only present ones, so selectedIds never holds an
            // id twice.
            if(!isChecked && selectedIds.contains(id)) selectedIds.remove(id);
            else if(isChecked && !selectedIds.contains(id)) selectedIds.add(id);

            listener.onMemberSelectionChanged(member);
        }

        @Override
        protected void bind(MemberItem member, List<Object> payloads) {
            GroupMemberListItemView v = (GroupMemberListItemView) itemView;
            MemberId id = new MemberId(member.getId());
            boolean isSelected = selectedIds.contains(id);
            boolean isCommited =  committedIds.contains(id);

            // Clearing the listener before bind stops setChecked from firing onCheckChanged with
            // the previous member.
            v.setOptionsListener(null);
            v.bind(member, isSelected, isCommited);
            // Keeps the item's flag equal to its list state, so getSelectedMembers matches the
            // toggles on screen.
            member.setSelected(isSelected);

            v.setOptionsListener((buttonView, isChecked) -> onCheckChanged(member, id, buttonView, isChecked));
            v.setOnClickListener( (itemView) -> onItemClicked(member, itemView));
        }
    }
}
