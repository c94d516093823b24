/*
 * Stores a file or folder under the storage root and records it as a new FileModel in Realm. It
 * first resolves the parent id and the parent directory. Both come from the parent FileModel when
 * one is given, and otherwise from section, stored-path and root-id records keyed by owner and
 * table. The directories are then created and the source bytes copied, or the folder is made. Only
 * after that does a Realm transaction fill in the record: random primary key, next adapter id,
 * paths, timestamps, current user and table-specific module id.
 */
package com.calrizo.calrizo.files.saving;

import android.text.TextUtils;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleSectionRootIdDb;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeFetcher;
import com.calrizo.calrizo.d.i.g.nodedispatch.NodeRequest;

import io.realm.RealmQuery;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

public class FileSaverImpl implements FileSaver {

    private final File rootDir;
    private final NodeFetcher nodeProvider;

    FileSaverImpl(
            File rootDir,
            NodeFetcher nodeProvider
    ) {
        this.rootDir = rootDir;
        this.nodeProvider = nodeProvider;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, overwriting any existing dst.
     * try-with-resources closes both streams even on failure.
     */
    private void copyFile(File src, File dst) throws IOException {
        int size = 1024;
        try (InputStream inStream = new FileInputStream(src); OutputStream outStream = new FileOutputStream(dst)) {
            byte[] buffer = new byte[size];
            int length;
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
        }
    }

    // Retries with a new random id until no stored file uses it
    private String generateUniqueName() throws RealmPrimaryKeyConstraintException {
        // Every id made here is a random UUID with _m appended, and it is checked for clashes by
        // looking it up in Realm.
        String proposed = UUID.randomUUID().toString() + "_m";
        FileModel model = RealmQueries.getFileById(proposed);
        if (null == model) {
            return proposed;
        } else {
            return generateUniqueName();
        }
    }

    private FileModel saveFile(FileSaveRequest request) throws Throwable {
        int ownerId = request.getOwnerId();
        FileModel parentFile = request.getFileModel();
        String name = request.getName();
        boolean folder = request.isFolder();
        int tableId = request.getTableId();
        int sectionId = request.getSectionId();

        String rootId = this.resolveRootId(ownerId, parentFile, tableId, sectionId);
        String parentFilePath = this.resolveParentPath(ownerId, parentFile, tableId, sectionId);
        // For example, parent path /root/Content/X and name a.pdf give /root/Content/X/a.pdf.
        // resolveParentPath strips a trailing separator, so no double separator appears.
        String filePath = parentFilePath + File.separator + name;

        File parent = new File(parentFilePath);
        // The return value is ignored; if the directories cannot be created, the copy below fails
        // with an IOException instead.
        parent.mkdirs();

        File src = request.getFile();
        File dst = new File(filePath);

        if (folder) {
            // mkdirs also returns false when dst already exists, so a folder that is already on
            // disk throws here and no record is written.
            if (!dst.mkdirs()) {
                throw new Exception("Failed creating directories, skip local database");
            }
        } else {
            copyFile(src, dst);
        }

        FileModel fileModel;

        try (Realm realm = Realm.getDefaultInstance()) {
            // Joins a transaction already open on this thread's instance instead of starting a
            // nested one, which Realm rejects; the commit below still ends it.
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }

            fileModel = realm.createObject(FileModel.class, this.generateUniqueName());
            fileModel.setAdapterId(nextAdapterId(ownerId, tableId));
            fileModel.setName(name);
            fileModel.setType(folder ? "folder" : "file");

            // Picks the top-level folder that anchors the relative path: table 2 uses
            // Collaboration, tables 3 and 4 use Groups, and every other table uses Content.
            String dir = "Groups";
            if (tableId == 2) {
                dir = "Collaboration";
            } else if (tableId != 3 && tableId != 4) {
                dir = "Content";
            }

            // Cuts everything before the first occurrence of dir, so /data/Content/M1/a.pdf gives
            // Content/M1/a.pdf. If dir is absent, indexOf returns -1 and substring throws.
            String relative = filePath.substring(filePath.indexOf(dir));
            String relativeNoName = parentFilePath.substring(parentFilePath.indexOf(dir));

            fileModel.setAbsoluteFilePath(filePath);
            fileModel.setRelativeFilePath(relative);
            fileModel.setRelativeFilePathNoName(stripTrailingSeparator(relativeNoName));
            fileModel.setCreatedAt(Calendar.getInstance().getTime());
            fileModel.setModifiedAt(Calendar.getInstance().getTime());
            fileModel.setLocalModifiedAt(Calendar.getInstance().getTime());
            UserDb user = getCurrentUser();
            fileModel.setCreatedBy(user != null ? realm.copyToRealmOrUpdate(user) : null);
            fileModel.setLastEditedBy(user != null ? realm.copyToRealmOrUpdate(user) : null);

            fileModel.setParentId(rootId);
            fileModel.setBelongsToId(ownerId, tableId);
            fileModel.setFileStatus(6);
            fileModel.setTableId(tableId);
            fileModel.setOwnership(tableId == 1 ? "personal" : "");
            fileModel.setAllowDistribution(true);

            // Table 3 records module -1, and table 4 takes the module of the owning group; other
            // tables leave the module id unset here.
            if (tableId == 3) {
                fileModel.setModuleId(-1);
            } else if (tableId == 4) {
                fileModel.setModuleId(RealmQueries.getGroupById(ownerId).getModuleId());
            }
            realm.insertOrUpdate(fileModel);
            realm.commitTransaction();
        }

        return fileModel;
    }
    private String stripTrailingSeparator(String path) {
        // Removes only one trailing separator: a/b/ becomes a/b, but a/b// becomes a/b/. Null and
        // empty strings come back unchanged.
        if (null != path && path.length() > 0) {
            String separator = String.valueOf(path.charAt(path.length() - 1));
            if (separator.equals(File.separator)) {
                return path.substring(0, path.length() - 1);
            }
        }

        return path;
    }

    private String resolveParentPath(
            int ownerId,
            FileModel parentFile,
            int tableId,
            int sectionId
    ) {
        String parentFilePath;
        // A parent without a stored absolute path is treated like no parent, so the location is
        // rebuilt from owner and table.
        if (null == parentFile || TextUtils.isEmpty(parentFile.getAbsoluteFilePath())) {
            ModuleDb module = RealmQueries.getModule(ownerId);
            FilePathDb filePathDb = RealmQueries.getFirstFilePath();
            String rootPath = rootDir.getAbsolutePath();

            // Each branch appends a FilePathDb path to the root; table 4 first finds the group's
            // module so the group path nests under it, and sectioned modules use the section name.
            if (tableId == 2) {
                parentFilePath = rootPath + filePathDb.getSharedPathForModule(ownerId);
            } else if (tableId == 3) {
                parentFilePath = rootPath + filePathDb.getGenGroupPath(ownerId);
            } else if (tableId == 4) {
                int rootModuleId = RealmQueries.getGroupById(ownerId).getModuleId();
                parentFilePath = rootPath + filePathDb.getModuleGroupPath(rootModuleId, ownerId);
            } else if (!module.isSection()) {
                parentFilePath = rootPath + filePathDb.getPathForModule(ownerId);
            } else {
                parentFilePath = rootPath + filePathDb.getPathForSectionedModule(ownerId, RealmQueries.getSectionInfo(sectionId).getName());
            }
        } else {
            parentFilePath = parentFile.getAbsoluteFilePath();
        }

        return this.stripTrailingSeparator(parentFilePath);
    }

    private UserDb getCurrentUser() {
        ProfileDb profileDb = RealmQueries.getCurrentProfile();
        if (null != profileDb) {
            return RealmQueries.getUserById(profileDb.getId());
        }

        return null;
    }

    // Next id after the highest adapterId stored for this owner
    private int nextAdapterId(int ownerId, int tableId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<FileModel> query = realm.where(FileModel.class);
            String idKey = RealmQueries.getBelongsToField(tableId);
            query.equalTo(idKey, ownerId);
            // max returns null when the owner has no files, which gives id 1; a highest stored
            // adapterId of 7 gives 8. The owner field depends on the table.
            Number number = query.max("adapterId");

            int id;
            if (number != null) {
                id = number.intValue() + 1;
            } else {
                id = 1;
            }
            return id;
        }
    }

    private String resolveRootId(
            int ownerId,
            FileModel parentFile,
            int tableId,
            int sectionId
    ) throws Throwable {
        // A given parent file supplies its own id. Otherwise a section id of 0 or more uses that
        // section's stored root id and throws NullPointerException if none exists.
        if (null == parentFile) {
            if (sectionId > -1) {
                ModuleSectionRootIdDb rootIdDb = RealmQueries.getSectionRootIdBySectionId(sectionId);
                Objects.requireNonNull(rootIdDb);
                return rootIdDb.getRootId();
            } else {
                String rootId = RealmQueries.getRootIdForFile(ownerId, tableId, null);

                // Only null triggers the fetch here, so an empty stored root id is returned as is.
                if (rootId == null) {
                    rootId = nodeProvider.execute(new NodeRequest(ownerId, tableId)).getNodeId();
                }

                return rootId;
            }
        } else {
            return parentFile.getId();
        }
    }

    @Override
    public FileModel execute(FileSaveRequest args) throws Throwable {
        return saveFile(args);
    }
}
