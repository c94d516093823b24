/*
 * Sends the file of an UploadRequest to the API as one multipart part named "file", under the
 * request's name, for the node the request names, and returns the metadata the API answers.
 */
package com.calrizo.calrizo.domain.usecase.operations.upload;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.file.FileApi;
import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.calrizo.network.models.FileMetadataResponse;

/**
 * Uploads a local edit as the node's new content (POST nodes/{node}/files).
 */
public class UploadFileUseCase extends BaseRepository implements DbCommand<UploadRequest, FileMetadataResponse> {
    private final FileApi api;

    public UploadFileUseCase(FileApi api) {
        this.api = api;
    }

    @Override
    public FileMetadataResponse execute(UploadRequest request) throws Throwable {
        // A fresh token is read on each call; failures of the token or the upload are thrown to
        // the caller.
        return api.replaceFile(getToken(), request.getNodeId(),
                FileUtils.createMultipartPart("file", request.getName(), request.getFile()));
    }
}
