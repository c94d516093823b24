/*
 * Maps a group id, which is the Realm primary key, to a root id string; getModuleId and
 * setModuleId read and write that group id.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GroupSharedRootIdDb extends RealmObject {

    @PrimaryKey
    private int groupId;

    private String rootId;

    public GroupSharedRootIdDb() {

    }

    public int getModuleId() {
        return groupId;
    }

    public String getRootId() {
        return rootId;
    }

    public void setModuleId(int groupId) {
        this.groupId = groupId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }
}
