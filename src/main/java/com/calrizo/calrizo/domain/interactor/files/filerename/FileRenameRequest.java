/*
 * Immutable value for a status update: the file id to match, the owner id, the status code to
 * write and the table id, all final and set once by the constructor.
 */
package com.calrizo.calrizo.domain.interactor.files.filerename;

/**
 * A sync status code to set on a local file, found by its local or server id; belongsToId and
 * tableId name the file's owner.
 */
public class FileRenameRequest {
    private final String id;
    private final int belongsToId;
    private final int status;
    private final int tableId;

    public FileRenameRequest(String id, int belongsToId, int status, int tableId) {
        this.id = id;
        this.belongsToId = belongsToId;
        this.status = status;
        this.tableId = tableId;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
