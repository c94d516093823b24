/*
 * Immutable input for FileUploader: the parent node id becomes the text part of the multipart
 * request, and the name and file form the file part.
 */
package com.calrizo.calrizo.domain.db.usecases.requests;

import java.io.File;

/**
 * A new file for a folder: the folder's node id, the name and the file on disk.
 */
public class FileUploadRequest {
    private final String parentId;
    private final String name;
    private final File file;

    public FileUploadRequest(String parentId, String name, File file) {
        this.parentId = parentId;
        this.name = name;
        this.file = file;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
