/*
 * Carries the local FileModel, the server's response, and a flag that FileSyncer reads to choose
 * the merged record's file status.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.network.models.FileMetadataResponse;

public class FileSyncRequest {
    private FileModel model;
    private FileMetadataResponse response;
    private boolean conflict;

    /**
     * The two-argument form sets the flag to true, which RangeMover relies on. RangeRenamer passes
     * false through the other constructor.
     */
    FileSyncRequest(FileMetadataResponse response, FileModel model) {
        this.response = response;
        this.model = model;
        this.conflict = true;
    }

    FileSyncRequest(FileMetadataResponse response, FileModel model, boolean isEdit) {
        this.response = response;
        this.model = model;
        this.conflict = isEdit;
    }

    FileMetadataResponse getResponse() {
        return response;
    }

    public FileModel getModel() {
        return model;
    }

    public boolean isConflict() {
        return conflict;
    }
}
