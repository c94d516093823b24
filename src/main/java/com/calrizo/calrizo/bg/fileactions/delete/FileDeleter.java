/*
 * Deletes files one by one: it checks access through a use case, removes the database record and
 * then the local file. It reports start, progress, cancel, end and result to a listener. The user
 * can cancel through a shared flag in ServiceSettings, which is checked before each file.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCase;

import java.io.File;
import java.util.ArrayList;

import logging.core.ErrorLogger;

/**
 * Performs deleting files.
 */
public class FileDeleter implements DeleteAction {
    private final DeleteFilesListener listener;
    private final ServiceSettings repository;
    private final DeleteFileUseCase fileAccessChecker;

    FileDeleter(DeleteFilesListener listener, ServiceSettings repository, DeleteFileUseCase fileAccessChecker) {
        this.listener = listener;
        this.repository = repository;
        this.fileAccessChecker = fileAccessChecker;
    }

    @Override
    public void deleteFiles(ArrayList<FileModel> list) {
        try {
            listener.onDeleteStart();
            // Clears any leftover cancel request, so an earlier cancel does not stop this run.
            repository.edit(c -> c.setDeleteCanceled(false));
            // Example: three files give progress calls (1,3), (2,3) and (3,3); a single file gives
            // none.
            boolean notifyProgress = list.size() > 1;
            int deleted = 0;
            int notDeleted = 0;

            for (int i = 0; i < list.size(); i++) {
                // On cancel the flag is reset and the loop stops. End and result are still sent,
                // with counts only for files handled so far.
                if (repository.isDeleteCanceled()) {
                    listener.onDeleteCancel();
                    repository.edit(c -> c.setDeleteCanceled(false));
                    break;
                }

                if (notifyProgress) {
                    listener.onDeleteProgress(i + 1, list.size(), list.get(i));
                }
                try {
                    FileModel file = list.get(i);
                    // A denied file counts as not deleted, and its record and local copy are left
                    // alone.
                    boolean canAccess = fileAccessChecker.execute(file.getId());
                    if (canAccess) {
                        // The record is removed first; the local file at the returned path is
                        // deleted next. The file counts as deleted whatever File.delete returns.
                        String filePath = RealmQueries.deleteFileById(file.getId());
                        File tmpFile = new File(filePath);
                        tmpFile.delete();
                        deleted++;
                    } else {
                        notDeleted++;
                    }
                } catch (Throwable e) {
                    notDeleted++;
                    ErrorLogger.logError(e, "File delete failed");
                }
            }
            listener.onDeleteEnd();
            listener.onDeleteResult(deleted, notDeleted);

        } catch (Throwable e) {
            ErrorLogger.logError(e, "error deleting file");
        }
    }
}
