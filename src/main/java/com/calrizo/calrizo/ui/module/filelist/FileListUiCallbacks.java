/*
 * Calls the file list screen receives; FileListFragment implements them to refill its adapter,
 * show or hide the refresh spinner, open files or folders and redo the empty state after list
 * changes.
 */
package com.calrizo.calrizo.ui.module.filelist;

import com.calrizo.calrizo.base.FileView;
import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.List;

public interface FileListUiCallbacks extends FileView {

    void onFilesRefreshed(boolean success);

    void onFileNamesLoaded(List<String> items);

    void openFile(FileModel item);

    void removeById(String fileId);

    void onItemCreated(boolean isFolder);

    void showRefreshing();

    void hideRefreshing();

    void onFolderOpened(FileModel item);

    void onListChanged();

    void onClearSelection();

}
