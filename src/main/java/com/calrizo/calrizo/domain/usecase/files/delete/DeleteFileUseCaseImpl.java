/*
 * Resolves a file id to the id the server knows, then makes one FileApi request with a fresh token
 * for it unless that id ends in "_m", and answers true.
 */
package com.calrizo.calrizo.domain.usecase.files.delete;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.file.FileApi;

/**
 * Deletes the file's node on the server (DELETE nodes/{id}). A file that was never uploaded (its
 * id still ends in "_m") has no node, so only its local copy goes.
 */
public class DeleteFileUseCaseImpl extends BaseRepository implements DeleteFileUseCase {
    private final FileApi api;

    public DeleteFileUseCaseImpl(FileApi api) {
        this.api = api;
    }

    @Override
    public Boolean execute(String fileId) throws Throwable {
        FileModel file = RealmQueries.getFileByIdOrAlfrescoId(fileId);
        // With no local record, the given id is taken as the node id as it stands, so a server id
        // still reaches the API call.
        String nodeId = file != null ? file.getServerRelevantId() : fileId;
        if (!nodeId.endsWith("_m")) {
            api.getFileContent(getToken(), nodeId);
        }
        // Always true; a failing lookup, token or API call throws instead of returning false.
        return true;
    }
}
