/*
 * Sends a multipart upload authorized with the BaseRepository token and returns the server's
 * metadata for the new node.
 */
package com.calrizo.calrizo.domain.db.usecases.upload;

import com.calrizo.calrizo.domain.db.usecases.requests.FileUploadRequest;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.calrizo.network.models.FileMetadataResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads a new file into a folder (POST nodes/files, the parent as the "node" part).
 */
public class FileUploader extends BaseRepository implements DbCommand<FileUploadRequest, FileMetadataResponse> {
    private final FileApi api;

    public FileUploader(FileApi api) {
        this.api = api;
    }

    @Override
    public FileMetadataResponse execute(FileUploadRequest request) throws Throwable {
        // The parent id goes as a plain-text part; the file part is built from the request's name
        // and file, which must exist when this runs, and any failure of the call propagates.
        return api.uploadFile(getToken(), RequestBody.create(MediaType.parse("text/plain"), request.getParentId()),
                FileUtils.createMultipartPart("file", request.getName(), request.getFile()));
    }
}
