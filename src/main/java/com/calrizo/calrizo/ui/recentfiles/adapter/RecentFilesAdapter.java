/*
 * RecyclerView adapter that shows FileModel items as RecentFileView rows and forwards each row tap
 * to every registered FileClickListener. It starts with an empty list. Item ids come from each
 * model's adapter id, and rows are inflated from item_recent_files and filled by FileViewHolder.
 */
package com.calrizo.calrizo.ui.recentfiles.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecentFilesAdapter extends BaseAdapter<FileModel> {

    private Set<FileClickListener> listeners;

    public RecentFilesAdapter() {
        super(Collections.emptyList());
        listeners = new HashSet<>();
    }

    @Override
    public long getItemId(final int position) {
        // Ids are taken from the model rather than the position, and the position must lie within
        // the current item list.
        return getItems().get(position).getAdapterId();
    }

    /**
     * Listeners are kept in a HashSet, so adding the same listener twice registers it only once.
     */
    public synchronized void addOnFileClickListener(final FileClickListener fileClickListener) {
        listeners.add(fileClickListener);
    }

    private class FileViewHolder extends BaseViewHolder {

        FileViewHolder(final View itemView) {
            super(itemView);
        }

        private void onItemClicked(final FileModel fileModel, final View view) {
            // Every listener receives the same tapped model; the clicked view is not passed on.
            FileListUtils.forEach(listeners, l -> l.onFileClick(fileModel));
        }

        @Override
        protected void bind(final FileModel fileModel, final List<Object> payloads) {
            final RecentFileView binding = (RecentFileView) itemView;
            binding.bind(fileModel.getName(), fileModel.getModifiedAt(), fileModel.getTypeDrawable());
            // The click listener is replaced on each bind, so a recycled row reports the model it
            // currently shows.
            binding.setOnClickListener(view -> onItemClicked(fileModel, view));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_files, parent, false));
    }
}
