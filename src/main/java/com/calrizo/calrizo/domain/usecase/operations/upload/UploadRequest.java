/*
 * Immutable value handed to UploadFileUseCase; the name becomes the multipart file name,
 * independent of the name of the file on disk.
 */
package com.calrizo.calrizo.domain.usecase.operations.upload;

import java.io.File;

/**
 * New content for an existing node: its id, the file name and the file on disk.
 */
public class UploadRequest {
    private final String nodeId;
    private final String name;
    private final File file;

    public UploadRequest(String nodeId, String name, File file) {
        this.nodeId = nodeId;
        this.name = name;
        this.file = file;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
