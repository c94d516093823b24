/*
 * Brings one server file into local storage and records it as a FileModel in the default Realm.
 * downloadFile rejects names that hold a path separator or are dot names. It then renames any
 * other local record already holding that name, and asks shouldDownload whether to fetch and
 * decrypt the content through decryptToFile. When the file is in place, it copies the metadata
 * into the existing record or a newly created one inside a Realm transaction and returns a
 * detached copy. A missing encryption permission is sent to the error reporter instead, and
 * execute turns every thrown failure into a logged null.
 */
package com.calrizo.calrizo.files.download;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.db.usecases.encryption.EncryptedFile;
import com.calrizo.calrizo.domain.db.usecases.encryption.EncryptedFileFetcher;
import com.calrizo.calrizo.domain.db.usecases.encryption.EncryptedFileStorage;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.db.usecases.filestatus.FileErrorReporter;
import com.calrizo.calrizo.domain.interactor.files.filerename.FileRenameRequest;
import com.calrizo.calrizo.d.i.g.renamefile.RenameFileUseCase;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.network.exceptions.NoEncryptionPermissionError;
import com.calrizo.calrizo.util.FileNameHelper;

import io.realm.Realm;

import java.io.File;
import java.util.Date;

public class FileDownloaderImpl implements FileDownloader {

    private final EncryptedFileFetcher decryptor;
    private final EncryptedFileStorage storage;
    private final RenameFileUseCase repository;
    private final AppSettings settings;
    private final FileRenameUseCase renamer;
    private final FileErrorReporter errorReporter;

    public FileDownloaderImpl(RenameFileUseCase repository,
                              EncryptedFileFetcher decryptor,
                              EncryptedFileStorage storage,
                              FileRenameUseCase renamer, FileErrorReporter errorReporter,
                              AppSettings settings) {
        this.repository = repository;
        this.decryptor = decryptor;
        this.storage = storage;
        this.renamer = renamer;
        this.errorReporter = errorReporter;
        this.settings = settings;
    }

    /**
     * True when RealmQueries finds no record matching the name and identifiers, meaning the remote
     * name is free locally.
     */
    private boolean isRenameAvailable(String remoteId, String localId, int belongsToId, String fileName, String parentId, int tableId) {
        return (RealmQueries.getFileByNameAndIdentifiers(remoteId, localId, fileName, parentId, belongsToId, tableId) == null);
    }

    private FileModel downloadFile(DownloadRequest request) throws Throwable {
        FileModel existingModel = request.getExistingModel();
        FileModel remoteModel = request.getRemoteModel();
        String directory = request.getDirectory();
        String localFilePath = request.getLocalFilePath();
        String parentId = request.getParentId();
        int tableId = request.getTableId();
        int belongsToId = request.getBelongsToId();
        int adapterId = request.getAdapterId();

        // A null name passes this check.
        if (!isPlainFileName(remoteModel.getName())) {
            throw new Throwable("Can't continue, file name is not a plain name. Skip file");
        }

        FileModel renamed;

        // If another record already holds the remote name, that record is renamed first; a null
        // rename result aborts this file with a Throwable that execute logs.
        if (!isRenameAvailable(remoteModel.getId(), existingModel == null ? null : existingModel.getId(), belongsToId, remoteModel.getName(), parentId, tableId)) {
            renamed = renameLocalFile(remoteModel.getId(), existingModel == null ? null : existingModel.getId(), belongsToId, remoteModel.getName(), parentId, tableId);
            if (renamed == null) {
                throw new Throwable("Can't continue, rename failed and file already exists. Skip file");
            }
        }

        boolean fileExists;
        // shouldDownload may delete the stale file at directory plus name, so it runs before the
        // fresh copy is written.
        final boolean needsToDownload = shouldDownload(existingModel, remoteModel, directory);
        boolean shouldReport = false;
        if (needsToDownload) {
            File file = new File(localFilePath);
            try {
                fileExists = decryptToFile(remoteModel.getId(), file, remoteModel.getName());
            } catch (NoEncryptionPermissionError noEx) {
                fileExists = false;
                shouldReport = true;
            } catch (Exception e) {
                fileExists = false;
            }
        } else {
            // Nothing to fetch (a non-file entry, or an unchanged file) still counts as present,
            // so the metadata is refreshed anyway.
            fileExists = true;
        }

        if (fileExists) {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Built as an unmanaged object before the transaction and handed to setFileModel
                // below.
                FileModel downloadedModel = buildFileModel(remoteModel, directory, tableId);
                // Joins a transaction the caller already opened instead of nesting; only a
                // transaction begun here is rolled back in finally.
                final boolean ownsTransaction = !realm.isInTransaction();
                if (ownsTransaction) {
                    realm.beginTransaction();
                }
                try {
                // A new record is keyed on the remote id and gets the request's adapter id; an
                // existing record keeps its own adapter id.
                if (existingModel == null) {
                    existingModel = realm.createObject(FileModel.class, remoteModel.getId());
                    existingModel.setAdapterId(adapterId);
                    existingModel.setFileRenameStatus(1);

                }
                existingModel.setFileModel(downloadedModel);
                existingModel.setParentId(parentId);
                existingModel.setBelongsToId(belongsToId, tableId);
                existingModel.setFileStatus(1);
                existingModel.setFileRenameStatus(1);
                existingModel.setTableId(tableId);
                existingModel.setOwnership(remoteModel.getOwnership());
                existingModel.setAllowDistribution(!settings.isCopyrightFeatureEnabled()|| remoteModel.isAllowDistribution());
                // Only tables 3 and 4 set a module id: -1 for table 3, the owning group's module
                // id for table 4.
                switch (tableId) {
                    case 3:
                        existingModel.setModuleId(-1);
                        break;
                    case 4:
                        existingModel.setModuleId(RealmQueries.getGroupById(belongsToId).getModuleId());
                        break;
                }
                realm.insertOrUpdate(existingModel);
                realm.commitTransaction();
                // Detached copy, so the returned model outlives the Realm instance closed by
                // try-with-resources.
                if (existingModel.isManaged()) {
                    existingModel = realm.copyFromRealm(existingModel);
                }
                } finally {
                    // Still open only if something threw before the commit, so a half-written
                    // record is discarded.
                    if (ownsTransaction && realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
            return existingModel;
        } else if (shouldReport) {
            errorReporter.execute(
                    new FileRenameRequest(remoteModel.getId(), belongsToId, 11, tableId));
        }
        return null;
    }

    private String trimTrailingSeparator(String path) {
        if (path != null && path.length() > 0 && String.valueOf(path.charAt(path.length() - 1)).equals(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * Rejects names containing File.separator or "/", and the names "." and "..", which would
     * resolve to the directory itself or its parent.
     */
    private boolean isPlainFileName(String name) {
        if (name == null) {
            return true;
        }
        return !name.contains(File.separator) && !name.contains("/")
                && !".".equals(name) && !"..".equals(name);
    }

    /**
     * Unmanaged copy of the remote metadata, with paths rebuilt for this device and timestamps and
     * editors taken from the server.
     */
    private FileModel buildFileModel(FileModel remoteModel, String directory, int tableId) {
        FileModel fileModel = new FileModel();
        fileModel.setName(remoteModel.getName());
        fileModel.setType(remoteModel.getType());
        // directory is joined without a separator: "/d/Groups/" plus "a.pdf" gives
        // "/d/Groups/a.pdf", relPath "Groups/a.pdf", and relPathNoName "Groups" after trimming.
        final String absolutePath = directory +
                remoteModel.getName();
        String root = rootFolderName(tableId);
        String relPath = absolutePath.substring(absolutePath.indexOf(root));
        String relPathNoName = directory.substring(directory.indexOf(root));
        fileModel.setAbsoluteFilePath(absolutePath);
        fileModel.setRelativeFilePath(relPath);
        fileModel.setRelativeFilePathNoName(trimTrailingSeparator(relPathNoName));
        fileModel.setCreatedAt(remoteModel.getCreatedAt());
        fileModel.setModifiedAt(remoteModel.getModifiedAt());
        // The local modification time is seeded with the server's modification time.
        fileModel.setLocalModifiedAt(remoteModel.getModifiedAt());
        fileModel.setCreatedBy(remoteModel.getCreatedBy());
        fileModel.setLastEditedBy(remoteModel.getLastEditedBy());

        return fileModel;
    }

    /**
     * Gives the clashing local record a mobile-style name and passes it to the rename use case.
     * Returns that result, or null when no record clashes or the rename throws.
     */
    private FileModel renameLocalFile(String remoteId, String localId, int belongsToId, String fileName, String parentId, int tableId) {
        FileModel renamed;
        try {
            renamed = RealmQueries.getFileByNameAndIdentifiers(remoteId, localId, fileName, parentId, belongsToId, tableId);
            if (renamed != null) {
                // The new name is built from the record's current name with version 0.
                fileName = FileNameHelper.mobileFileName(renamed.getName(), belongsToId, parentId, tableId, 0);
                renamed.setName(fileName);
                renamed = renamer.execute(renamed);
            }
        } catch (Throwable t) {
            timber.log.Timber.e(t, "Failed renaming local file: ");
            renamed = null;
        }
        return renamed;
    }

    /**
     * Decides whether content must be fetched, and deletes the file at directory plus name when a
     * fresh copy is needed.
     */
    private boolean shouldDownload(FileModel existing, FileModel remote, String directory) {
        // Only entries typed "file" are fetched; other entries only get their metadata stored.
        if (!"file".equals(remote.getType())) {
            return false;
        }
        // With no local record, the content is always fetched.
        if (existing == null) {
            return true;
        }
        final String targetPath = directory + remote.getName();
        final boolean samePath = existing.getAbsoluteFilePath().equals(targetPath);
        final File file = new File(targetPath);
        // A record whose file is gone from disk is fetched again.
        if (!file.exists()) {
            return true;
        }
        final Date localModifiedAt = existing.getModifiedAt();
        final Date remoteModifiedAt = remote.getModifiedAt();
        // Fetches when the record's path differs from the target, or when the local time is older
        // than the remote one, e.g. local 10:00 and remote 10:05. With the same path and a null
        // local time, nothing is fetched.
        boolean download = !samePath || localModifiedAt != null && localModifiedAt.compareTo(remoteModifiedAt) < 0;
        if (download && file.exists()) {
            file.delete();
        }
        return download;
    }

    /**
     * Returns true once the content is written or an empty file is created, and false on other
     * failures. Only NoEncryptionPermissionError propagates, so downloadFile can report it.
     */
    private boolean decryptToFile(String fileId, File file, String name) throws Throwable {
        try {
            EncryptedFile encrypted = decryptor.execute(fileId);
            if (encrypted != null && encrypted.getKey() != null) {
                encrypted.decryptTo(file, name);
                storage.execute(encrypted);
            } else {
                // nothing to decrypt: create an empty file
                file.createNewFile();
            }
            // Also reached when createNewFile finds the file already present, since its result is
            // ignored.
            return true;
        } catch (Throwable t) {
            if (t instanceof NoEncryptionPermissionError) {
                throw t;
            } else {
                return false;
            }
        }
    }

    /**
     * Logs and swallows every Throwable, including the deliberate skips thrown by downloadFile, so
     * callers only ever see a model or null.
     */
    @Override
    public FileModel execute(DownloadRequest entity) throws Throwable {
        try {
            return downloadFile(entity);
        } catch (Throwable t) {
            timber.log.Timber.e(t, "Error downloading file");
            return null;
        }
    }

    /**
     * Table 1 maps to "Course Content", 3 and 4 to "Groups", and all others to "Collaboration".
     * FileCreatorImpl uses a different mapping, with 2 as "Collaboration" and the rest as
     * "Content".
     */
    private String rootFolderName(int tableId) {
        switch (tableId) {
            case 1:
                return "Course Content";
            case 3:
            case 4:
                return "Groups";
        }
        return "Collaboration";
    }

}
