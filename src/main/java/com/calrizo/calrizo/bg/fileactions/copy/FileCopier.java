package com.calrizo.calrizo.bg.fileactions.copy;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.ArrayList;

/**
 * Copies files for CopyFilesService.
 */
public interface FileCopier {
    /**
     * Copies the files into the destination folder (null for the owner's root) of the owner
     * (module or group) and table.
     */
    void copyFiles(ArrayList<FileModel> files, FileModel destination, int ownerId, int tableId);
}
