/*
 * Keeps one root id string per module id, the primary key, in a Realm class of its own, apart from
 * ModuleRootIdDb even though both have the same shape. Getters and setters go through the
 * realmGet$ and realmSet$ accessors of the Realm proxy interface, which read and write the plain
 * fields on an unmanaged instance.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calrizo_calrizo_data_realmmodels_ModuleSharedRootIdDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ModuleSharedRootIdDb extends RealmObject implements com_calrizo_calrizo_data_realmmodels_ModuleSharedRootIdDbRealmProxyInterface {

    @PrimaryKey
    private int moduleId;
    private String rootId;

    /**
     * Leaves rootId null and moduleId 0 until the setters run.
     */
    public ModuleSharedRootIdDb() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getModuleId() {
        return realmGet$moduleId();
    }

    public String getRootId() {
        return realmGet$rootId();
    }

    public void setModuleId(int moduleId) {
        realmSet$moduleId(moduleId);
    }

    public void setRootId(String rootId) {
        realmSet$rootId(rootId);
    }

    @Override
    public int realmGet$moduleId() {
        return moduleId;
    }

    @Override
    public String realmGet$rootId() {
        return rootId;
    }

    @Override
    public void realmSet$moduleId(int moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public void realmSet$rootId(String rootId) {
        this.rootId = rootId;
    }
}
