/*
 * Input to FileSaver for one entry: owner and table ids that decide where it is stored, an
 * optional parent FileModel, the name, the source File to copy, a folder flag and a section id.
 * Values are set once in the constructor, and several getters are package-private for the saver.
 */
package com.calrizo.calrizo.files.saving;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.io.File;

public class FileSaveRequest {
    private FileModel fileModel;
    private String name;
    private int ownerId;
    private int tableId;
    private File file;
    /**
     * When true, FileSaverImpl creates a directory instead and does not read the file.
     */
    private boolean folder;
    private int sectionId;


    public FileSaveRequest(
            int ownerId,
            FileModel fileModel,
            String name,
            File file,
            boolean folder,
            int tableId,
            int sectionId
    ) {
        this.ownerId = ownerId;
        this.fileModel = fileModel;
        this.name = name;
        this.file = file;
        this.folder = folder;
        this.tableId = tableId;
        this.sectionId = sectionId;
    }

    File getFile() {
        return file;
    }

    String getName() {
        return name;
    }

    public int getTableId() {
        return tableId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    FileModel getFileModel() {
        return fileModel;
    }

    public int getSectionId() {
        return sectionId;
    }

    boolean isFolder() {
        return folder;
    }
}
