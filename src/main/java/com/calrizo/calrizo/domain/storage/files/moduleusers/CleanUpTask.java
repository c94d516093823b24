/*
 * Deletes a module's cached participant rows whose ids are missing from the loaded participant
 * list. It gathers the listed ids into a set, scans the module's stored participant rows for
 * misses, then deletes those in one transaction.
 */
package com.calrizo.calrizo.domain.storage.files.moduleusers;

import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.realm.Realm;

/**
 * After a full load of a module's participants: removes the module's cached participant rows
 * that the server no longer lists.
 */
public class CleanUpTask implements Runnable {

    private final ModuleUserWrapper participants;
    private final int moduleId;

    public CleanUpTask(ModuleUserWrapper participants, int moduleId) {
        this.participants = participants;
        this.moduleId = moduleId;
    }

    @Override
    public void run() {
        // The set makes each membership check constant time; an empty list marks every stored
        // participant row of the module as stale.
        Set<Integer> listed = new HashSet<>();
        for (ModuleUser moduleUser : participants.getModuleUsers()) {
            listed.add(moduleUser.getId());
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            // Stale rows are collected first and deleted afterwards, so the results being iterated
            // do not change during the loop.
            List<ModuleUserDb> stale = new ArrayList<>();
            // Only rows of this module flagged as participants are checked, e.g. listed ids 4 and
            // 5 against stored 4, 5 and 6 delete only row 6.
            for (ModuleUserDb row : realm.where(ModuleUserDb.class)
                    .equalTo("moduleId", moduleId)
                    .equalTo("isParticipant", true)
                    .findAll()) {
                if (!listed.contains(row.getId())) {
                    stale.add(row);
                }
            }
            realm.beginTransaction();
            for (ModuleUserDb row : stale) {
                row.deleteFromRealm();
            }
            realm.commitTransaction();
        }
    }
}
