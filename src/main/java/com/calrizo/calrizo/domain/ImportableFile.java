/*
 * Immutable description of one item to import: where its content lives, its name and target
 * folder, and the owner ids the importer needs. The content is only read when getFile is called,
 * which copies it out of the content URI.
 */
package com.calrizo.calrizo.domain;

import android.net.Uri;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.file2.FileUtils;

import java.io.File;

/**
 * One shared content item to import under the given name into a folder (null for the owner's
 * root). tableId is the owning module or group id, type the folder table type and sectionId the
 * module section, -1 for none.
 */
public class ImportableFile {
    /**
     * Content URI of the shared item, read through the application instance only when getFile
     * runs.
     */
    private final Uri uri;
    private final String name;
    private final FileModel fileModel;
    private final boolean multiple;
    private final int tableId;
    private final int type;
    private final int sectionId;

    /**
     * @param multiple true when the item is one of several selected at once
     */
    public ImportableFile(Uri uri, String name, FileModel fileModel, boolean multiple,
                          int tableId, int type, int sectionId) {
        this.uri = uri;
        this.name = name;
        this.fileModel = fileModel;
        this.multiple = multiple;
        this.tableId = tableId;
        this.type = type;
        this.sectionId = sectionId;
    }

    public String getName() {
        return name;
    }

    /**
     * Copies the content into a new temporary file in the cache directory on each call; the
     * caller deletes it when done.
     */
    public File getFile() {
        // Each call makes a fresh copy, so calling it twice for one item reads the URI twice and
        // leaves two separate temporary files; a caller should call it once and keep the result.
        return FileUtils.copyUriToTempFile(CalriZoEduApp.getInstance(), uri);
    }

    public FileModel getFileModel() {
        return fileModel;
    }

    public int getTableId() {
        return tableId;
    }

    public int getType() {
        return type;
    }

    public int getSectionId() {
        return sectionId;
    }
}
