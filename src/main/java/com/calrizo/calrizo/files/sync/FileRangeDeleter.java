/*
 * Clears the completed files in a range. For each file it calls api.getFileContent with the file's
 * server id, then removes the matching local record. A 404 from that call does not stop the local
 * removal. Any other HTTP error propagates, leaving that record and the rest of the range
 * untouched.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.file.FileApi;

import io.realm.RealmQuery;

public class FileRangeDeleter extends BaseRepository implements RangeDeleteAction {

    private final FileApi api;

    FileRangeDeleter(FileApi api) {
        this.api = api;
    }

    /**
     * Takes a server relevant id. Ids ending in "_m" skip the server call and go straight to the
     * local removal.
     */
    private void deleteFile(String serverId) throws Throwable {
        // Only ids without the "_m" suffix are deleted on the server; a 404 is ignored
        if (!serverId.endsWith("_m")) {
            try {
                api.getFileContent(getToken(), serverId);
            } catch (HttpErrorException e) {
                if (e.getStatusCode() != 404) {
                    throw e;
                }
            }
        }

        try (io.realm.Realm r = io.realm.Realm.getDefaultInstance()) {
            // Matches the id against either the id or the alfrescoId field; only the first hit is
            // deleted, and a missing or invalid record is skipped silently.
            RealmQuery<FileModel> query = r.where(FileModel.class);
            query.equalTo("id", serverId);
            query.or();
            query.equalTo("alfrescoId", serverId);
            FileModel model = query.findFirst();

            if (model != null && model.isValid()) {
                // A transaction is begun only if none is open, and the commit below then ends
                // whichever one is open.
                if (!r.isInTransaction()){
                    r.beginTransaction();
                }
                model.deleteFromRealm();
                r.commitTransaction();
            }
        }
    }

    private void deleteRange(int start, int end) throws Throwable {
        // Files are processed in list order; the first exception ends the loop.
        for (FileModel file : RealmQueries.getCompletedFiles(start, end)) {
            deleteFile(file.getServerRelevantId());
        }
    }

    @Override
    public Boolean execute(SyncRange range) throws Throwable {
        deleteRange(range.getStart(), range.getEnd());
        // True whenever the whole range is processed; failures surface only as exceptions.
        return true;
    }
}
