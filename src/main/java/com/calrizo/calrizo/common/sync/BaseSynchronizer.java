package com.calrizo.calrizo.common.sync;

import com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.network.models.SectionInfoResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Shared steps of the file synchronizers.
 */
public abstract class BaseSynchronizer {

    /**
     * Removes the module's stored sections, and their root ids, that the server no longer lists.
     */
    protected void cleanupSections(int moduleId, List<SectionInfoResponse> sections) {
        Set<Integer> listed = new HashSet<>();
        for (SectionInfoResponse section : sections) {
            listed.add(section.getId());
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<SectionInfoDb> stored = realm.where(SectionInfoDb.class)
                    .equalTo("moduleId", moduleId)
                    .findAll();
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            for (SectionInfoDb section : new ArrayList<>(stored)) {
                if (!listed.contains(section.getId())) {
                    for (ModuleSectionRootIdDb rootId : new ArrayList<>(realm.where(ModuleSectionRootIdDb.class)
                            .equalTo("sectionId", section.getId())
                            .findAll())) {
                        rootId.deleteFromRealm();
                    }
                    section.deleteFromRealm();
                }
            }
            realm.commitTransaction();
        }
    }
}
