/*
 * Shows files as item_group_file rows in a selection list and reports taps to the listeners
 * inherited from FileGroupAdapter. Each bind enables only folder rows.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.ui.module.content.filetype.adapter.ContentFileItemView;
import com.calrizo.calrizo.ui.module.files.list.selection.FileGroupAdapter;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class FileListAdapter extends FileGroupAdapter {

    @Override
    public BaseAdapter<FileModel>.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_file, parent, false);
        return new FileViewHolder(view);
    }

    private class FileViewHolder extends BaseViewHolder {

        FileViewHolder(View view) {
            super(view);
        }

        private void onItemClick(final FileModel item, final View view) {
            // Passes the bound file to every registered listener's onFileClicked through
            // FileListUtils.forEach.
            FileListUtils.forEach(listeners, selectionListener -> selectionListener.onFileClicked(item));
        }

        @Override
        protected void bind(final FileModel fileModel, List<Object> payloads) {
            // The cast assumes the layout's root view is a ContentFileItemView; any other root
            // type throws ClassCastException.
            final ContentFileItemView itemView = ((ContentFileItemView) this.itemView);
            itemView.bindFileItem(fileModel, selectable);
            // Only folders can be opened from this list
            if (fileModel.isFolder()) {
                // Both branches set enabled and clickable because holders are recycled and would
                // otherwise keep the state from an earlier file.
                itemView.setEnabled(true);
                itemView.setClickable(true);
            } else {
                itemView.setEnabled(false);
                itemView.setClickable(false);
            }
            // The listener is replaced on every bind, so a recycled holder reports the file it
            // currently shows.
            itemView.setOnClickListener(v -> this.onItemClick(fileModel, v));
        }
    }
}
