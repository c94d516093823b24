/*
 * Turns CreateFolderParams into a FileSaveRequest, runs it on the FileSaver and returns the
 * FileModel the saver gives back; any exception from the saver reaches the caller unchanged.
 */
package com.calrizo.calrizo.domain.usecases.files.folders;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.files.saving.FileSaveRequest;
import com.calrizo.calrizo.files.saving.FileSaver;

/**
 * Creates the folder through FileSaver, which makes the directory and records it as a new local
 * item. A folder that already exists on disk makes the save throw.
 */
public class FileRepositoryImpl implements FileRepository {
    private final FileSaver fileSaver;

    public FileRepositoryImpl(FileSaver fileSaver) {
        this.fileSaver = fileSaver;
    }

    @Override
    public FileModel createFolder(CreateFolderParams params) throws Throwable {
        // Argument order must match the FileSaveRequest constructor: owner, parent, name, then
        // null and true, which stay the same for every folder, then table and section.
        return fileSaver.execute(new FileSaveRequest(
                params.getOwnerId(),
                params.getParent(),
                params.getName(),
                null,
                true,
                params.getTableId(),
                params.getSectionId()));
    }
}
