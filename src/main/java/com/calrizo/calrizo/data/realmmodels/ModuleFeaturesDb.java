/*
 * Stores three feature switches for a module under a primary key id: schedule, participant tab and
 * collaboration tab. Reads go through the realmGet$ accessors of the Realm proxy interface, so the
 * same getters work on an unmanaged instance, where they return the plain fields, and on a Realm
 * proxy instance. Each constructor first injects the Realm object context when the instance is a
 * RealmObjectProxy, and only then sets fields. There are no public setters, so values come only
 * from a constructor or from Realm.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calrizo_calrizo_data_realmmodels_ModuleFeaturesDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ModuleFeaturesDb extends RealmObject implements com_calrizo_calrizo_data_realmmodels_ModuleFeaturesDbRealmProxyInterface {

    /**
     * Primary key: Realm keeps at most one stored object for each id value.
     */
    @PrimaryKey
    private int id;

    private boolean hasSchedule;

    private boolean hasParticipantTab;

    private boolean hasCollaborationTab;

    /**
     * Leaves all three flags false, the Java default for boolean fields; Realm needs this
     * no-argument form to build instances itself.
     */
    public ModuleFeaturesDb() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public boolean isHasCollaborationTab() {
        return realmGet$hasCollaborationTab();
    }

    public boolean isHasParticipantTab() {
        return realmGet$hasParticipantTab();
    }

    public boolean isHasSchedule() {
        return realmGet$hasSchedule();
    }

    /**
     * Turns every feature on, so ModuleFeaturesDb(7) yields id 7 with schedule, participant tab
     * and collaboration tab all true.
     */
    public ModuleFeaturesDb(int id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$hasSchedule(true);
        realmSet$hasParticipantTab(true);
        realmSet$hasCollaborationTab(true);
    }

    public ModuleFeaturesDb(int id, boolean hasSchedule, boolean hasParticipantTab, boolean hasCollaborationTab) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$hasSchedule(hasSchedule);
        realmSet$hasParticipantTab(hasParticipantTab);
        realmSet$hasCollaborationTab(hasCollaborationTab);
    }

    @Override
    public boolean realmGet$hasCollaborationTab() {
        return hasCollaborationTab;
    }

    @Override
    public boolean realmGet$hasParticipantTab() {
        return hasParticipantTab;
    }

    @Override
    public boolean realmGet$hasSchedule() {
        return hasSchedule;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$hasCollaborationTab(boolean hasCollaborationTab) {
        this.hasCollaborationTab = hasCollaborationTab;
    }

    @Override
    public void realmSet$hasParticipantTab(boolean hasParticipantTab) {
        this.hasParticipantTab = hasParticipantTab;
    }

    @Override
    public void realmSet$hasSchedule(boolean hasSchedule) {
        this.hasSchedule = hasSchedule;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
