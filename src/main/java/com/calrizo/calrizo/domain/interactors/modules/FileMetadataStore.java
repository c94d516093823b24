/*
 * Converts one section response into a SectionInfoDb and upserts it in its own Realm transaction,
 * replacing a stored row with the same primary key; every call opens and closes a Realm.
 */
package com.calrizo.calrizo.domain.interactors.modules;

import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.network.models.SectionInfoResponse;

import io.realm.Realm;

/**
 * Stores a section's info from the server.
 */
public class FileMetadataStore {

    public void store(SectionInfoResponse response) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(new SectionInfoDb(response));
            realm.commitTransaction();
        }
    }
}
