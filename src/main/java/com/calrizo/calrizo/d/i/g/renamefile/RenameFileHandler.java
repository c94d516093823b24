/*
 * Renames a remote node through the file API. The new name is wrapped in a request body and sent
 * with the node id and token, and the server's file metadata is returned. No local file or
 * database record is changed here.
 */
package com.calrizo.calrizo.d.i.g.renamefile;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.RenameFileRequest;
import com.calrizo.calrizo.file.FileApi;

public class RenameFileHandler extends BaseRepository implements RenameFileUseCase {
    private final FileApi api;

    RenameFileHandler(FileApi api) {
        this.api = api;
    }

    @Override
    public FileMetadataResponse execute(RenameParams params) throws Throwable {
        RenameFileRequest body = new RenameFileRequest(params.getNewName());
        return api.renameFile(getToken(), params.getNodeId(), body);
    }
}
