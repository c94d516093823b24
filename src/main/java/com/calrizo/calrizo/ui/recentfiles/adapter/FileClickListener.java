/*
 * Callback that a recent-files list invokes with the file model the user tapped.
 */
package com.calrizo.calrizo.ui.recentfiles.adapter;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface FileClickListener {

    void onFileClick(FileModel fileModel);
}
