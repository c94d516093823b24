/*
 * Static facade with no state of its own. Every method forwards its argument unchanged to one
 * RealmQueries method and returns that result, so what each returns for a missing id is decided
 * there.
 */
package com.calrizo.calrizo.domain.database;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

/**
 * The stored-data look-ups of the synchronizers, each handing on to RealmQueries.
 */
public final class DatabaseHelper {

    /**
     * Private constructor keeps the class from being instantiated; it is used only through its
     * static methods.
     */
    private DatabaseHelper() {
    }

    public static FilePathDb getFilePathDb() {
        return RealmQueries.getFirstFilePath();
    }

    public static GroupDb getGroup(int groupId) {
        return RealmQueries.getGroupById(groupId);
    }

    public static ModuleDb getModule(int moduleId) {
        return RealmQueries.getModuleById(moduleId);
    }

    public static SectionInfoDb getSectionInfo(int sectionId) {
        return RealmQueries.getSectionInfo(sectionId);
    }

    public static FileModel getFileModel(String id) {
        return RealmQueries.getFileByIdOrAlfrescoId(id);
    }

    /**
     * The FileModel field that holds the owner id for the table: groupId for groups, else moduleId.
     */
    public static String getBelongsToFieldName(int tableId) {
        return RealmQueries.ownerColumn(tableId);
    }

    /**
     * The next free list position among the owner's files.
     */
    public static int getAdapterId(int ownerId, int tableId) {
        // ownerId is read together with tableId, the same table id that getBelongsToFieldName uses
        // to pick the owner field.
        return RealmQueries.getNextAdapterId(ownerId, tableId);
    }
}
