/*
 * Display contract for a file list screen: folder info, sync progress, messages and titles,
 * progress, content and empty states, upload and general errors, counts, dialog dismissal and a
 * no-network state. It is the type parameter of FileListRouter's ResultCallback.
 */
package com.calrizo.calrizo.ui.module.filelist;

import com.calrizo.calrizo.base.Payload;
import com.calrizo.calrizo.domain.FileEvent;
import com.calrizo.calrizo.domain.SyncProgress;

public interface FileListView extends Payload {

    void showFolderInfo(FileEvent folder);

    void showFiles(SyncProgress progress);

    void showMessage(String message);

    void showTitle(String title);

    void clearList();

    void showProgress();

    void showContent();

    void hideProgress();

    void hideContent();

    void showEmptyState();

    void showUploadError(Throwable throwable);

    void showError(Throwable error);

    void finishAction();

    void showCount(int count);

    void dismissDialog();

    void showNoNetwork();
}
