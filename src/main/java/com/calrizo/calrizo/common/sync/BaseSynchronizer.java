/*
 * Shared helpers that make the local Realm store match the server's lists by deleting what the
 * server no longer returns. cleanupSections and storeNodes each open this thread's default Realm,
 * start a transaction only if none is open, and commit before closing. storeNodes also deletes the
 * device copies of removed files and can walk the node tree downward, while storeSectionInfo
 * decides whether a fetched section is written at all.
 */
package com.calrizo.calrizo.common.sync;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.domain.interactors.modules.FileMetadataStore;
import com.calrizo.calrizo.domain.interactors.modules.SectionSyncer;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.SectionInfoResponse;

import java.io.File;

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
        // A null list throws here; an empty one removes every stored section of the module.
        Set<Integer> listed = new HashSet<>();
        for (SectionInfoResponse section : sections) {
            listed.add(section.getId());
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<SectionInfoDb> stored = realm.where(SectionInfoDb.class)
                    .equalTo("moduleId", moduleId)
                    .findAll();
            // The commit below runs even when the transaction was already open, so a caller's
            // transaction on this thread's instance is committed here.
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // Iterates a plain list copy, so deletions cannot change the collection being walked.
            for (SectionInfoDb section : new ArrayList<>(stored)) {
                if (!listed.contains(section.getId())) {
                    // Root ids are deleted before the section because reading getId of a deleted
                    // object throws.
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

    /**
     * Stores a section's info. A section met again in the node tree (fromTree) keeps the info
     * already stored from the module's section list.
     */
    protected void storeSectionInfo(FileMetadataStore store, SectionSyncer syncer,
                                    SectionInfoResponse section, boolean fromTree) {
        // Sections from the module's list (fromTree false) are always written; a tree section is
        // written only when not already stored, and a null one never.
        if (section == null || (fromTree && syncer.isStored(section.getId()))) {
            return;
        }
        store.store(section);
    }

    /**
     * After a sectioned module's sync, drops the sections the server no longer lists.
     */
    protected void updateModuleSections(int moduleId, List<SectionInfoResponse> sections) {
        cleanupSections(moduleId, sections);
    }

    /**
     * Brings the stored children of parentId in line with the server's list: a synced file (status
     * 1) the server no longer lists is removed from the store and the device; files with local
     * changes stay. With recursive, the same runs below each listed folder.
     */
    protected void storeNodes(List<NodeResponse> children, Integer ownerId, String parentId,
                              boolean recursive, int tableId) {
        Set<String> listed = new HashSet<>();
        for (NodeResponse child : children) {
            listed.add(child.getNodeId());
        }
        List<String> removedPaths = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<FileModel> stored = realm.where(FileModel.class)
                    .equalTo(RealmQueries.ownerColumn(tableId), ownerId)
                    .equalTo("tableId", tableId)
                    .equalTo("parentId", parentId)
                    .equalTo("fileStatus", 1)
                    .findAll();
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // Example: the server lists A and B, the synced stored files are A and C; C is
            // collected and deleted, A stays.
            for (FileModel file : new ArrayList<>(stored)) {
                if (!listed.contains(file.getServerRelevantId())) {
                    // The path is read before deleteFromRealm, after which the object can no
                    // longer be read.
                    removedPaths.add(file.getAbsoluteFilePath());
                    file.deleteFromRealm();
                }
            }
            realm.commitTransaction();
        }
        // Disk files are removed only after a successful commit and outside the Realm block; a
        // failed delete returns false and is ignored.
        for (String path : removedPaths) {
            if (path != null) {
                new File(path).delete();
            }
        }
        if (recursive) {
            for (NodeResponse child : children) {
                // Recurses only into children that bring their own non-empty lists, with the
                // child's node id as the new parent.
                if (child.getNodeResponses() != null && !child.getNodeResponses().isEmpty()) {
                    storeNodes(child.getNodeResponses(), ownerId, child.getNodeId(), true, tableId);
                }
            }
        }
    }
}
