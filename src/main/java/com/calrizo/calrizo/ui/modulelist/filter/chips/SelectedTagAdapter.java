/*
 * Shows the selected filter tags as a list of removable ModuleTagView chips. Each bind sets the
 * chip's name and colour and wires its remove button to the item being bound. A click removes that
 * tag from the adapter's items, refreshes the list and passes the tag to every registered
 * RemoveTagListener. The adapter starts with an empty list.
 */
package com.calrizo.calrizo.ui.modulelist.filter.chips;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.ui.common.views.moduletag.ModuleTagView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectedTagAdapter extends BaseAdapter<SelectedTag> {

	/**
	 * A HashSet, so registering the same listener twice keeps one entry; the add method is
	 * synchronized.
	 */
	private final Set<RemoveTagListener> removeListeners = new HashSet<>();

	public SelectedTagAdapter() {
		super(Collections.emptyList());
	}

	@Override
	public long getItemId(final int position) {
		// Stable ids come from the tag's int id, so the same tag keeps its id when other chips are
		// removed.
		return getItems().get(position).getTag().getIntId();
	}

	public synchronized void addRemoveListener(@NonNull final RemoveTagListener listener) {
		removeListeners.add(listener);
	}

	@NonNull
	@Override
	public BaseAdapter<SelectedTag>.BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		ModuleTagView moduleTagView = new ModuleTagView(parent.getContext());
		return new TagViewHolder(moduleTagView);
	}

	private class TagViewHolder extends BaseAdapter<SelectedTag>.BaseViewHolder {

		TagViewHolder(@NonNull View itemView) {
			super(itemView);
		}

		private void onRemoveClicked(@NonNull final SelectedTag tag, final View v) {
			// Removal and refresh happen inside notifyRemoved, which runs once per listener, so
			// with no listeners a click changes nothing, and with several listeners removeItem and
			// notifyDataSetChanged repeat for each one.
			FileListUtils.forEach(removeListeners, listener -> notifyRemoved(tag, listener));
		}

		private void notifyRemoved(@NonNull SelectedTag tag, @NonNull final RemoveTagListener listener) {
			removeItem(tag);
			// A full refresh is used because removing an item shifts the positions of every chip
			// after it.
			notifyDataSetChanged();
			listener.onTagRemoved(tag);
		}

		@Override
		protected void bind(@NonNull final SelectedTag item, @NonNull final List<Object> payloads) {
			ModuleTagView moduleTagView = (ModuleTagView) this.itemView;

			moduleTagView.setTag(item.getTag().getName(), item.getTag().getColorObject());
			moduleTagView.applyPadding();
			// The lambda captures the item from this bind, so a recycled holder removes whichever
			// tag it was bound to last.
			moduleTagView.setRemoveTagListener(view -> SelectedTagAdapter.TagViewHolder.this.onRemoveClicked(item, view));
		}
	}

}
