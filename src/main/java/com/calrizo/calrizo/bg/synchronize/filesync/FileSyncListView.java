/*
 * Callbacks a screen implements to show the file sync list as loading, empty, a list of files with
 * progress, a count, or an error.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.List;

/**
 * View для получения обновлений статуса синхронизации
 */

public interface  FileSyncListView {
    void showLoading();

    void showEmpty();

    void showFiles(List<FileModel> filesToSync, int filesSyncedOrCurrent, String text, boolean indeterminate, int i);

    void showCount(int files);

    void showError();
}
