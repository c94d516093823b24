package com.calrizo.calrizo.bg.fileactions.delete;

import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * Interface for interaction with DeleteFilesService.
 */
public interface DeleteFilesListener {
    /**
     * Called when the process of deleting starts.
     */
    void onDeleteStart();

    /**
     * Called when the process of deleting ends.
     */
    void onDeleteEnd();

    /**
     * Called before each file is deleted, only when more than one file is deleted.
     *
     * @param deletedNo - position of the current file, starting at 1
     * @param totalNo - number of total to be deleted
     * @param file - file about to be deleted
     */
    void onDeleteProgress(int deletedNo, int totalNo, FileModel file);

    /**
     * Called when the process of deleting is canceled.
     */
    void onDeleteCancel();

    /**
     * @param deletedNo - number of deleted files
     * @param notDeletedNo - number of not deleted files
     */
    void onDeleteResult(int deletedNo, int notDeletedNo);
}
