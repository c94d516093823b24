/*
 * Events the adapter sends to each registered listener: taps, options requests, per-item selection
 * changes and entering or leaving selection mode.
 */
package com.calrizo.calrizo.ui.module.files.list.selection;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface SelectionListener {

    void onFileClicked(FileModel item);
    
    void onOptionsRequested(FileModel item);

    void onFileSelected(FileModel item);

    void onFileDeselected(FileModel item);

    void onSelectionModeChanged(boolean selectionMode);
}
