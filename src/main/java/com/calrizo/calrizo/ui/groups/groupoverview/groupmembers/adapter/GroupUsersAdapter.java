/*
 * RecyclerView adapter that shows group users, with room for a trailing loading row. Rows use the
 * user id as their item id. Each user row is bound to a GroupUsersListItemView, and its
 * option-button and row clicks are sent to every registered GroupUsersListener along with that
 * row's user. The adapter starts with an empty list, and BaseAdapter holds the items.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.groupmembers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.binding.ProgressBarBinding;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupUsersAdapter extends BaseAdapter<GroupUserDb> {

    private boolean loading = false;
    private final Set<GroupUsersListener> listeners = new HashSet<>();

    public GroupUsersAdapter() {
        super(Collections.emptyList());
    }

    @Override
    public long getItemId(int position) {
        return getItems().get(position).getId();
    }

    // View type 0 is the trailing loading row, 1 a group user.
    @Override
    public int getItemViewType(int position) {
        // Example: with loading set and five items, position 4 is the loading row and positions 0
        // to 3 are users, so the loading row takes up a slot in the item list itself.
        return loading && position == getItems().size() - 1 ? 0 : 1;
    }

    /**
     * The listener set ignores duplicates, and nothing shown here removes listeners.
     */
    public synchronized void addListener(GroupUsersListener listener) {
        listeners.add(listener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
        }
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_user, parent, false));
    }

    public class LoadingViewHolder extends BaseViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
            ProgressBarBinding.bind(itemView);
        }

        @Override
        protected void bind(GroupUserDb groupDb, List<Object> payload) {
        }
    }

    private class UserViewHolder extends BaseViewHolder {

        UserViewHolder(View itemView) {
            super(itemView);
        }

        private void onOptionsClicked(GroupUserDb groupDb, View view) {
            FileListUtils.forEach(listeners, listener -> listener.onOptionsClicked(groupDb));
        }

        private void onItemClicked(GroupUserDb groupDb, View view) {
            FileListUtils.forEach(listeners, listener -> listener.onItemClicked(groupDb));
        }

        @Override
        protected void bind(GroupUserDb object, List<Object> payload) {
            // Relies on item_group_user inflating a GroupUsersListItemView as its root; any other
            // root fails this cast.
            GroupUsersListItemView view = (GroupUsersListItemView) itemView;
            view.setItem(object);
            // Both listeners are set again on every bind, so a recycled row reports the user it
            // currently shows.
            view.setOptionsListener(v -> onOptionsClicked(object, v));
            view.setOnClickListener(v -> onItemClicked(object, v));
        }
    }
}
