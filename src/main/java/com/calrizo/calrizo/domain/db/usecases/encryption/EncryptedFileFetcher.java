/*
 * Fetches a node's content with the session token from BaseRepository and wraps the open body
 * under the node id. The caller owns that body and closes it through EncryptedFileStorage.
 */
package com.calrizo.calrizo.domain.db.usecases.encryption;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.file.FileApi;

import okhttp3.ResponseBody;

/**
 * Downloads a node's content (GET nodes/{node}); null when the server sends none.
 */
public class EncryptedFileFetcher extends BaseRepository implements DbCommand<String, EncryptedFile> {
    private final FileApi api;

    public EncryptedFileFetcher(FileApi api) {
        this.api = api;
    }

    @Override
    public EncryptedFile execute(String nodeId) throws Throwable {
        ResponseBody body = api.downloadFile(getToken(), nodeId);
        // A null body yields null rather than an empty file.
        return body == null ? null : new EncryptedFile(nodeId, body);
    }
}
