/*
 * Holds the inputs for one FileDownloaderImpl download: the server's FileModel, the matching local
 * record if any, the target directory and file path, and the parent, owner, table and adapter ids.
 * Values are set once in the constructor and only read afterwards.
 */
package com.calrizo.calrizo.files.download;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public class DownloadRequest {
    private String localFilePath;
    private String directory;
    private int tableId;
    private FileModel existingModel;
    private int belongsToId;
    private int adapterId;
    private String parentId;
    private FileModel remoteModel;

    /**
     * existingModel may be null, in which case the downloader creates a new record keyed on the
     * remote id and gives it adapterId. remoteModel is dereferenced by the downloader without a
     * null check.
     */
    public DownloadRequest(FileModel existingModel, FileModel remoteModel, String parentId, String directory, String localFilePath, int tableId, int belongsToId, int adapterId) {
        this.existingModel = existingModel;
        this.remoteModel = remoteModel;
        this.parentId = parentId;
        this.directory = directory;
        this.localFilePath = localFilePath;
        this.tableId = tableId;
        this.belongsToId = belongsToId;
        this.adapterId = adapterId;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    /**
     * The downloader appends file names directly to this value, so it needs a trailing separator,
     * e.g. "/d/Groups/".
     */
    public String getDirectory() {
        return directory;
    }

    public int getTableId() {
        return tableId;
    }

    public FileModel getExistingModel() {
        return existingModel;
    }

    public int getBelongsToId() {
        return belongsToId;
    }

    public int getAdapterId() {
        return adapterId;
    }

    public String getParentId() {
        return parentId;
    }

    public FileModel getRemoteModel() {
        return remoteModel;
    }
}
