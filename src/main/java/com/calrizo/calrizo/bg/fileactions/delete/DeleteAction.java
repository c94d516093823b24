package com.calrizo.calrizo.bg.fileactions.delete;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.ArrayList;

/**
 * Interface for starting the deletion of files.
 */
public interface DeleteAction {

    /**
     * Calling this method will invoke delete process. Start, progress, cancellation and result are
     * reported to the {@link DeleteFilesListener}.
     *
     * @param list - list of files to be deleted.
     */
    void deleteFiles(ArrayList<FileModel> list);
}
