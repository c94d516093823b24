/*
 * Looks up one stored FileModel by owner, table and node id and writes the new status on it inside
 * a Realm transaction; the result is always null, as the Void type requires.
 */
package com.calrizo.calrizo.domain.interactors.files.status;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.usecases.DbCommand;

import io.realm.Realm;

/**
 * Sets the status of the owner's stored file with the node id (as id or alfrescoId); a file that
 * is not stored is left alone.
 */
public class FileStatusUpdater implements DbCommand<FileStatusParams, Void> {

    @Override
    public Void execute(FileStatusParams params) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // RealmQueries.ownerColumn(tableId) chooses the field that ownerId is compared to; the
            // id-or-alfrescoId group accepts either the local or the server id, and findFirst
            // takes the first match when several rows qualify.
            FileModel file = realm.where(FileModel.class)
                    .equalTo(RealmQueries.ownerColumn(params.getTableId()), params.getOwnerId())
                    .equalTo("tableId", params.getTableId())
                    .beginGroup()
                    .equalTo("id", params.getNodeId())
                    .or()
                    .equalTo("alfrescoId", params.getNodeId())
                    .endGroup()
                    .findFirst();
            if (file != null) {
                // The transaction opens only when a file was found, so a missing file causes no
                // write.
                realm.beginTransaction();
                file.setFileStatus(params.getStatus());
                realm.commitTransaction();
            }
        }
        return null;
    }
}
