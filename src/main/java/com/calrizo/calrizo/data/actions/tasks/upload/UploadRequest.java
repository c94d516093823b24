/*
 * Immutable holder for the three values an upload needs; the constructor stores them as given
 * without checks, so nulls pass through.
 */
package com.calrizo.calrizo.data.actions.tasks.upload;

import java.io.File;

/**
 * A file to upload: the parent node (or the node whose content it replaces), the name and the
 * file on disk.
 */
public class UploadRequest {
    private final String parentId;
    private final String fileName;
    private final File file;

    public UploadRequest(String parentId, String fileName, File file) {
        this.parentId = parentId;
        this.fileName = fileName;
        this.file = file;
    }

    public String getParentId() {
        return parentId;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }
}
