/*
 * Drives the preview screen for one file. It chooses which preview the view shows, registers with
 * the sync controller for file-list sync, and turns sync callbacks into view updates. The file is
 * injected once and may be null; every method that reads it checks it first and otherwise reports
 * a load error to the view. The activity calls onFinish first, which starts sync and records the
 * open time, then displayFile, and cancel undoes the sync registration. When sync ends, fails or
 * finds no changes, the view is told to detach from the sync service and refresh.
 */
package com.calrizo.calrizo.ui.module.filepreview;

import android.content.Intent;

import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.util.MimeTypeUtils;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuItem2;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;
import com.calrizo.raumgestalter.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * The type File preview presenter.
 */
public class FilePreviewPresenterImpl implements FilePreviewPresenter, SyncCallback, ProgressDialogController.CancelCallback {

    private final FilePreviewView view;
    private final FileModel file;
    private final SyncController syncController;

    /**
     * Instantiates a new File preview presenter.
     *
     * @param view            the view
     * @param file            the file
     * @param syncController  the sync controller
     */
    @Inject
    FilePreviewPresenterImpl(FilePreviewView view,
                             FileModel file,
                             SyncController syncController) {
        this.view = view;
        this.file = file;
        this.syncController = syncController;
    }

    /**
     * Stamps the file's last-opened time with the current time and writes it through the default
     * Realm. A transaction is begun only when none is already open, and is then committed. On
     * failure the Realm is closed, any close error is added as suppressed, and the original
     * throwable is rethrown, so the close after the catch runs only on success.
     */
    private void updateLastOpened() {
        if (file != null) {
            Realm realm = Realm.getDefaultInstance();
            try {
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                Date now = Calendar.getInstance().getTime();
                this.file.setLastOpenedAt(now);
                realm.insertOrUpdate(this.file);
                realm.commitTransaction();
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                }finally {
                    if (realm != null) {
                        try {
                            realm.close();
                        } catch (Throwable closeError) {
                            throwable.addSuppressed(closeError);
                        }
                    }
                }
            }
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void onCancel(Intent payload) {
        syncController.handleIntent(payload);
    }

    @Override
    public ArrayList<MenuItem2> buildBottomSheetItems(boolean tabletSize) {
        // A null file gives an empty list. A PDF file gets its list from createFolderEditMenu, and
        // every other item gets its list from createFileEditMenu; both are told whether sharing is
        // allowed.
        return file != null ?
                file.isFile() && MimeTypeUtils.isPdf(file.getName())
                        ? MenuItem2.createFolderEditMenu(tabletSize, file.isAllowDistribution())
                        : MenuItem2.createFileEditMenu(tabletSize, file.isAllowDistribution())
                : new ArrayList<>();
    }

    @Override
    public void onFinish() {
        // Without a file nothing is started, and the view closes with an error.
        if (file == null) {
            view.onFileLoadError();
            return;
        }
        // The listener is added before the controller starts and syncs, so callbacks from this
        // first sync reach this presenter; the last-opened stamp comes last.
        syncController.addListener(this);
        syncController.onStart();
        syncController.syncFileList(file.getParamId());
        updateLastOpened();
    }

    @Override
    public void cancel() {
        // Stops the controller first, then drops this presenter as listener.
        syncController.cancel();
        syncController.removeListener(this);
    }

    @Override
    public void displayFile() {
        if (file != null) {
            view.showRefreshing();
            view.setToolbarTitle(file.getName());
            // Checks run in the order PDF, image, video, office, and only for actual files. For
            // example, a file named a.pdf gets the PDF view, while a folder of any name gets the
            // placeholder.
            if (file.isFile() && MimeTypeUtils.isPdf(file.getName())) {
                view.showPdfPreview(file);
            } else if (file.isFile() && MimeTypeUtils.isImage(file.getName())) {
                view.showImagePreview(file);
            } else if (file.isFile() && MimeTypeUtils.isVideo(file.getName())) {
                view.showVideoPreview(file);
            } else if (file.isFile() && MimeTypeUtils.isOffice(file.getName())) {
                view.showExternalPreview(file);
            } else {
                view.showUnsupportedPreview();
            }
            view.hideRefreshing();
        } else {
            view.onFileLoadError();
        }
    }

    @Override
    public FileModel getFile() {
        return file;
    }

    @Override
    public void syncFileList() {
        if (file != null) {
            syncController.refreshFileList(file.getParamId());
        } else {
            view.onFileLoadError();
        }
    }

    @Override
    public void onSyncError(Throwable throwable) {
        // Each sync outcome first has the view unbind the sync service.
        view.onSyncDetached();
        view.showItem(new ErrorMessage(throwable, R.string.failed_sync_file_list));
        view.refreshData();
    }

    @Override
    public void onSyncFinished() {
        view.onSyncDetached();
        // After a finished sync the file is displayed again, and then the view refreshes its data.
        displayFile();
        view.refreshData();
    }

    @Override
    public void onSyncResult(SyncProgress event) {
        view.showModuleDetails(event);
    }

    @Override
    public void requestSync() {
        // The view binds the sync service and shows the syncing message before the sync intent is
        // handed over.
        view.onSyncStarted();
        view.showErrorRes(R.string.syncing_message);
        view.onModuleResult(this, IntentFactory.createSyncFileListIntent());
    }

    @Override
    public void onSyncNoChanges() {
        view.onSyncDetached();
        displayFile();
        view.refreshData();
    }

}
