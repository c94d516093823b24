/*
 * Immutable bundle of the values FileRepository.createFolder needs to make a folder.
 * FileRepositoryImpl hands every value unchanged to a FileSaveRequest, so nothing here checks the
 * name, the ids or the section.
 */
package com.calrizo.calrizo.domain.usecases.files.folders;

import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * A folder to create: its name, the owning module or group id, the parent folder (null for the
 * owner's root), the folder table type and the module section (-1 for none).
 */
public class CreateFolderParams {
    private final int ownerId;
    private final String name;
    private final FileModel parent;
    private final int tableId;
    /**
     * -1 marks no section; the value is passed on as given and not checked against the table.
     */
    private final int sectionId;

    public CreateFolderParams(int ownerId, String name, FileModel parent, int tableId, int sectionId) {
        this.ownerId = ownerId;
        this.name = name;
        this.parent = parent;
        this.tableId = tableId;
        this.sectionId = sectionId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getName() {
        return name;
    }

    public FileModel getParent() {
        return parent;
    }

    public int getTableId() {
        return tableId;
    }

    public int getSectionId() {
        return sectionId;
    }
}
