/*
 * Renames a pending local file to a mobile-style name, uploads it, and records the server's reply
 * as a new FileModel in the default Realm. execute wraps persistFile so that any thrown error is
 * logged and becomes a null result. persistFile runs the rename, then uploadFile, then a Realm
 * transaction. It stops with null if the file is missing, the rename fails or the upload yields no
 * response. Stored relative paths are cut down to the part that starts at a root folder chosen by
 * table id.
 */
package com.calrizo.calrizo.files.create;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.domain.db.usecases.requests.FileUploadRequest;
import com.calrizo.calrizo.domain.db.usecases.upload.FileUploader;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.util.FileNameHelper;

import io.realm.Realm;

import java.io.File;
import java.util.Calendar;

public class FileCreatorImpl extends BaseRepository implements FileCreator {

    private final FileUploader uploader;
    private final AppSettings settings;

    /**
     * Package-private, so code outside this package obtains instances through
     * FileCreatorFactory.create.
     */
    FileCreatorImpl(FileUploader uploader,
                    AppSettings settings) {
        this.uploader = uploader;
        this.settings = settings;
    }

    /**
     * Returns a detached copy of the new record, or null when a stage fails; the record's primary
     * key is the node id from the upload response.
     */
    private FileModel persistFile(PendingFile pending) {
        final int belongsToId = pending.getBelongsToId();
        final File file = pending.getFile();
        // Because this is the constant 0, the helper always builds the name for a first version.
        final int version = 0;
        final String name = pending.getName();
        final String parentId = pending.getParentId();
        // Drops one trailing separator so the joins below with File.separator don't double it,
        // e.g. "/a/Groups/" becomes "/a/Groups".
        final String directory = trimTrailingSeparator(pending.getDirectory());
        final int tableId = pending.getTableId();
        final File updated;
        final FileMetadataResponse response;
        String adjustedName = null;
        if (file.exists()) {
            adjustedName = FileNameHelper.mobileFileName(name, belongsToId, parentId, tableId, version);
            updated = new File(directory + File.separator + adjustedName);
            // renameTo reports failure by returning false rather than throwing, so a failed rename
            // skips the upload and ends in a null result.
            if (file.renameTo(updated)) {
                response = uploadFile(parentId, updated, adjustedName);
            } else {
                response = null;
            }
        } else {
            response = null;
        }


        if (response != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Joins a transaction the caller already opened instead of beginning a nested one;
                // only a transaction begun here is cancelled in the finally block.
                final boolean ownsTransaction = !realm.isInTransaction();
                if (ownsTransaction) {
                    realm.beginTransaction();
                }
                try {
                // createObject with a primary key throws if a record with that node id already
                // exists; execute catches and logs that.
                FileModel fileModel = realm.createObject(FileModel.class, response.getNodeId());
                fileModel.setName(response.getName());
                fileModel.setType(response.getType());
                // root folder the relative paths start from
                String root = "Groups";
                // Table 2 maps to "Collaboration", 3 and 4 to "Groups", and any other id to
                // "Content", so the initial value above is always replaced.
                switch (tableId) {
                    case 2:
                        root = "Collaboration";
                        break;
                    case 3:
                    case 4:
                        root = "Groups";
                        break;
                    default:
                        root = "Content";
                        break;
                }
                // The stored name and path come from the upload response, not from adjustedName.
                final String absolutePath = directory + File.separator + response.getName();
                // With directory "/data/x/Groups/g1" and response name "a.pdf", relPath is
                // "Groups/g1/a.pdf" and relPathNoName is "Groups/g1".
                String relPath = absolutePath.substring(absolutePath.indexOf(root));
                String relPathNoName = directory.substring(directory.indexOf(root));
                fileModel.setAbsoluteFilePath(absolutePath);
                fileModel.setRelativeFilePath(relPath);
                fileModel.setRelativeFilePathNoName(trimTrailingSeparator(relPathNoName));
                fileModel.setCreatedAt(Calendar.getInstance().getTime());
                fileModel.setModifiedAt(Calendar.getInstance().getTime());
                fileModel.setLocalModifiedAt(Calendar.getInstance().getTime());
                // Takes the adapter id from RealmQueries for this owner id and table id.
                int adapterId = RealmQueries.getNextAdapterId(belongsToId, tableId);
                fileModel.setAdapterId(adapterId);
                fileModel.setParentId(parentId);
                fileModel.setBelongsToId(belongsToId, tableId);
                fileModel.setFileStatus(5);
                fileModel.setFileRenameStatus(1);
                fileModel.setTableId(tableId);
                fileModel.setOwnership(response.getOwnership());
                fileModel.setAllowDistribution(!settings.isCopyrightFeatureEnabled() || response.getAllowDistribution());
                // Only tables 3 and 4 set a module id: -1 for table 3, the owning group's module
                // id for table 4; other tables leave it untouched.
                switch (tableId) {
                    case 3:
                        fileModel.setModuleId(-1);
                        break;
                    case 4:
                        fileModel.setModuleId(RealmQueries.getGroupById(belongsToId).getModuleId());
                        break;
                }
                realm.insertOrUpdate(fileModel);
                realm.commitTransaction();
                // Copying out of Realm gives the caller a detached FileModel that stays usable
                // after the try-with-resources closes the Realm instance.
                if (fileModel.isManaged()) {
                    return realm.copyFromRealm(fileModel);
                }
                } finally {
                    // Still open here only if something threw before the commit, in which case the
                    // partly built record is rolled back.
                    if (ownsTransaction && realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
        }

        // Reached on a missing file, a failed rename, a null upload response, or a record that is
        // not managed after commit.
        return null;
    }

    /**
     * Removes at most one trailing separator, so "a//" becomes "a/"; null and empty strings come
     * back unchanged.
     */
    private String trimTrailingSeparator(String path) {
        if (path != null && path.length() > 0 && String.valueOf(path.charAt(path.length() - 1)).equals(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * Any Throwable from the uploader, Errors included, is swallowed and returned as null, which
     * persistFile treats as a failed upload.
     */
    private FileMetadataResponse uploadFile(String parentId, File uploaded, String name) {
        FileMetadataResponse response;
        try {
            response = uploader.execute(new FileUploadRequest(parentId, name, uploaded));
        } catch (Throwable t) {
            response = null;
        }
        return response;
    }

    /**
     * Never actually throws despite its signature: any failure in persistFile is logged through
     * Timber and returned as null.
     */
    @Override
    public FileModel execute(PendingFile entity) throws Throwable {
        FileModel fileModel;
        try {
            fileModel = persistFile(entity);
        } catch (Throwable t) {
            timber.log.Timber.e(t, "Error creating file");
            fileModel = null;
        }
        return fileModel;
    }

}
