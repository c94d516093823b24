package com.calrizo.calrizo.bg.fileactions.copy;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.files.saving.FileSaveRequest;
import com.calrizo.calrizo.files.saving.FileSaver;

import java.io.File;
import java.util.ArrayList;

import logging.core.ErrorLogger;

public class CopyFilesProcessor implements FileCopier {
    private final CopyService service;
    private final FileSaver fileSaver;

    /**
     * Keeps the CopyService passed in; the reference never changes afterwards. The copies are made
     * through the FileSaver, as pending local files that the next sync uploads.
     */
    CopyFilesProcessor(CopyService service, FileSaver fileSaver) {
        this.service = service;
        this.fileSaver = fileSaver;
    }

    @Override
    public void copyFiles(ArrayList<FileModel> files, FileModel destination, int ownerId, int tableId) {
        service.onCopyStart();
        for (FileModel file : files) {
            try {
                service.onFileCopied(fileSaver.execute(new FileSaveRequest(ownerId, destination, file.getName(),
                        new File(file.getAbsoluteFilePath()), file.isFolder(), tableId, -1)));
            } catch (Throwable e) {
                ErrorLogger.logError(e, "File copy failed");
            }
        }
        service.onCopyEnd();
    }
}
