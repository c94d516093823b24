/*
 * Merges a server response into the local record for the same file. mergeFile builds a fresh
 * FileModel from local identity fields and remote metadata, saves it, and moves the file on disk
 * to match. It then updates the parent folder's dates and, when a folder's name changed, rewrites
 * the stored paths beneath it. Each step opens its own default Realm and begins a transaction only
 * if none is open.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.network.models.FileMetadataResponse;

import java.io.File;
import java.util.Date;

public class FileSyncer implements FileSyncAction {
    private final AppSettings localStore;

    FileSyncer(AppSettings localStore) {
        this.localStore = localStore;
    }

    private FileModel mergeFile(FileSyncRequest request) {
        try (io.realm.Realm r = io.realm.Realm.getDefaultInstance()) {
            FileModel local = request.getModel();
            FileModel remote = new FileModel(request.getResponse());
            boolean isEdit = request.isConflict();
            if (!r.isInTransaction()){
                r.beginTransaction();
            }

            // Identity and location come from the local record, while name, type, dates and
            // ownership come from the server. localModifiedAt also takes the server's modifiedAt,
            // so both dates agree.
            FileModel merged = new FileModel();
            merged.setId(local.getId());
            merged.setAlfrescoId(remote.getId());
            merged.setName(remote.getName());
            merged.setType(remote.getType());
            merged.setAdapterId(local.getAdapterId());
            merged.setTableId(local.getTableId());
            merged.setBelongsToId(local.getParamId(), local.getTableId());
            merged.setParentId(local.getParentId());
            String mergedPath = buildPath(local.getAbsoluteFilePath(), local.getName(), remote.getName());
            merged.setAbsoluteFilePath(mergedPath);
            merged.setRelativeFilePath(local.getRelativeFilePath());
            merged.setRelativeFilePathNoName(local.getRelativeFilePathNoName());
            merged.setCreatedAt(remote.getCreatedAt());
            merged.setModifiedAt(remote.getModifiedAt());
            merged.setLocalModifiedAt(remote.getModifiedAt());
            // A conflict-flagged request sets status 5; otherwise the local status carries over.
            if (isEdit) {
                merged.setFileStatus(5);
            } else {
                merged.setFileStatus(local.getFileStatus());
            }
            merged.setFileRenameStatus(1);
            merged.setOwnership(remote.getOwnership());
            boolean canDist = !localStore.isCopyrightFeatureEnabled() || remote.isAllowDistribution();
            merged.setAllowDistribution(canDist);

            // The record is committed before the file on disk is moved from the local path to
            // mergedPath.
            r.insertOrUpdate(merged);
            r.commitTransaction();

            renameFile(mergedPath, local.getAbsoluteFilePath());
            FileModel result;
            // insertOrUpdate leaves merged unmanaged, so it is normally returned directly. A
            // managed object would be copied out so the result stays usable after this Realm
            // closes.
            if (merged.isManaged()) {
                result = r.copyFromRealm(merged);
            } else {
                result = merged;
            }

            syncParentFolder(result.getParamId(), request.getResponse());
            // Child paths change only when the name did, and only folders have children to
            // rewrite.
            if (!remote.getName().equals(local.getName())) {
                if (result.isFolder()) {
                    String newRoot = result.getAbsoluteFilePath();
                    syncChildren(newRoot, result, result.getTableId());
                }
            }
            return result;
        }
    }

    /**
     * Equal paths count as success; a missing source file returns false without touching the disk.
     */
    private boolean renameFile(String to, String from) {
        if (to.equals(from)) {
            return true;
        }

        File f1 = new File(from);
        File f2 = new File(to);

        if (f1.exists()) {
            return f1.renameTo(f2);
        }
        return false;
    }

    /**
     * Only the last path segment changes: "/d/Content/old.txt" with new name "new.txt" gives
     * "/d/Content/new.txt"; equal names return curPath as is.
     */
    private String buildPath(String curPath, String currentName, String newName) {
        if (currentName.equals(newName)) {
            return curPath;
        }

        File file = new File(curPath);
        File parent = file.getParentFile();
        return parent.getAbsolutePath() + File.separator + newName;
    }

    /**
     * Copies the server's parent modified date into both date fields of the local parent. A
     * missing parent cancels the transaction and returns. Any Throwable is logged and swallowed,
     * so a failure here never fails the merge.
     */
    private void syncParentFolder(int paramId, FileMetadataResponse response) {
        try (io.realm.Realm r = io.realm.Realm.getDefaultInstance()) {
            String id = response.getParentId();
            if (!r.isInTransaction()){
                r.beginTransaction();
            }
            FileModel fileModel = RealmQueries.getFileById(id);
            if (fileModel == null) {
                r.cancelTransaction();
                return;
            }

            if (fileModel != null && !fileModel.isManaged()) {
                fileModel = r.copyToRealmOrUpdate(fileModel);
            }

            Date lastModified = response.getParentModified();
            fileModel.setModifiedAt(lastModified);
            fileModel.setLocalModifiedAt(lastModified);
            r.insertOrUpdate(fileModel);
            r.commitTransaction();
        } catch (Throwable e) {
            timber.log.Timber.e(e, "Failed syncing parent folder :(");
        }
    }

    // Rewrites the stored paths of all children below the given root, recursing into sub-folders
    private void syncChildren(String root, FileModel folder, int tableId) {
        // Each child is committed on its own before recursing. Nothing here catches exceptions, so
        // a failure reaches execute after the merged record is already committed.
        try (io.realm.Realm r = io.realm.Realm.getDefaultInstance()) {
            for (FileModel f : RealmQueries.getFolderContents(tableId, folder.getParamId(), folder, "")) {
                String path = root + File.separator + f.getName();
                if (!path.isEmpty()) {
                    if (!r.isInTransaction()) {
                        r.beginTransaction();
                    }
                    // The anchor word depends on tableId: 2 uses "Collaboration", 3 and 4 use
                    // "Groups", and any other value uses "Content". The word must occur in path;
                    // otherwise indexOf gives -1 and substring throws.
                    int anchorIndex = tableId == 2 ? path.indexOf("Collaboration")
                            : (tableId == 3 || tableId == 4) ? path.indexOf("Groups")
                            : path.indexOf("Content");
                    // For example, "/s/Content/Docs/a.txt" gives the relative path
                    // "Content/Docs/a.txt" and relativeNoName "Content/Docs".
                    String relative = path.substring(anchorIndex);
                    String relativeNoName = path.substring(anchorIndex, path.lastIndexOf(File.separator));
                    f.setAbsoluteFilePath(path);
                    f.setRelativeFilePath(relative);
                    f.setRelativeFilePathNoName(relativeNoName);
                    r.copyToRealmOrUpdate(f);
                    r.commitTransaction();
                    if (f.isFolder()) {
                        syncChildren(path, f, tableId);
                    }

                }
            }
        }
    }

    @Override
    public FileModel execute(FileSyncRequest request) throws Throwable {
        return mergeFile(request);
    }
}
