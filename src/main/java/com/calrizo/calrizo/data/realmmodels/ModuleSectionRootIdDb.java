/*
 * Maps a section id, which is the primary key, to the module it belongs to and a root id string.
 * Each section therefore has one stored row, while many sections can share one module id. Getters
 * and setters pass through the realmGet$ and realmSet$ accessors of the Realm proxy interface,
 * which on an unmanaged instance simply read and write the fields.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calrizo_calrizo_data_realmmodels_ModuleSectionRootIdDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ModuleSectionRootIdDb extends RealmObject implements com_calrizo_calrizo_data_realmmodels_ModuleSectionRootIdDbRealmProxyInterface {

    @PrimaryKey
    private int sectionId;
    /**
     * Not unique: several sections may carry the same moduleId.
     */
    private int moduleId;
    private String rootId;

    public ModuleSectionRootIdDb() {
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

    public int getSectionId() {
        return realmGet$sectionId();
    }

    public void setModuleId(int moduleId) {
        realmSet$moduleId(moduleId);
    }

    public void setRootId(String rootId) {
        realmSet$rootId(rootId);
    }

    public void setSectionId(int sectionId) {
        realmSet$sectionId(sectionId);
    }

    /**
     * The argument order is section, module, root: new ModuleSectionRootIdDb(12, 3, r) stores
     * section 12 under module 3. Swapping the first two ints still compiles but stores a different
     * key.
     */
    public ModuleSectionRootIdDb(int sectionId, int moduleId, String rootId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$sectionId(sectionId);
        realmSet$moduleId(moduleId);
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
    public int realmGet$sectionId() {
        return sectionId;
    }

    @Override
    public void realmSet$moduleId(int moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public void realmSet$rootId(String rootId) {
        this.rootId = rootId;
    }

    @Override
    public void realmSet$sectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
