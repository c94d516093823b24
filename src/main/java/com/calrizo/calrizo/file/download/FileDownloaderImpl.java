/*
 * Synchronises one file between device and server and records the result in Realm. execute wraps
 * downloadAndStore, which first renames the remote file via metadataClient and then the local one
 * via fileRenamer when their names differ. It then uploads the device copy through uploadClient if
 * the file was renamed or already sits at the expected path. Metadata from the upload, or else
 * from the rename, is turned into path fields by buildLocalFile, and the updated model is written
 * with insertOrUpdate. Any failure ends in a logged error and a null result.
 */
package com.calrizo.calrizo.file.download;

import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.usecase.operations.upload.UploadFileUseCase;
import com.calrizo.calrizo.domain.usecase.operations.upload.UploadRequest;
import com.calrizo.calrizo.d.i.g.renamefile.RenameFileUseCase;
import com.calrizo.calrizo.d.i.g.renamefile.RenameParams;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.files.download.DownloadRequest;
import com.calrizo.calrizo.network.models.FileMetadataResponse;

import io.realm.Realm;

import java.io.File;
import timber.log.Timber;

public class FileDownloaderImpl implements FileDownloader {

    private final RenameFileUseCase metadataClient;
    private final UploadFileUseCase uploadClient;
    private final FileRenameUseCase fileRenamer;
    private final AppSettings settings;

    public FileDownloaderImpl(RenameFileUseCase metadataClient,
                              UploadFileUseCase uploadClient,
                              FileRenameUseCase fileRenamer,
                              AppSettings settings) {
        this.metadataClient = metadataClient;
        this.uploadClient = uploadClient;
        this.fileRenamer = fileRenamer;
        this.settings = settings;
    }

    /**
     * Builds the path fields from the directory and the remote name. Example: directory
     * "/x/Groups/Team/", name "a.pdf" and table 3 give absolute "/x/Groups/Team/a.pdf", relative
     * "Groups/Team/a.pdf" and no-name "Groups/Team".
     */
    private FileModel buildLocalFile(FileModel remote, String localFilePath, int tableId) {
        FileModel localFile = new FileModel();
        localFile.setName(remote.getName());
        localFile.setType(remote.getType());

        String absolutePath = localFilePath + remote.getName();
        // The directory must contain the table's folder name, because indexOf returns -1 otherwise
        // and substring(-1) throws.
        String relativePath = absolutePath.substring(absolutePath.indexOf(folderNameFor(tableId)));
        String relativeFilePathNoName = localFilePath.substring(localFilePath.indexOf(folderNameFor(tableId)));

        localFile.setAbsoluteFilePath(absolutePath);
        localFile.setRelativeFilePath(relativePath);
        localFile.setRelativeFilePathNoName(trimTrailingSeparator(relativeFilePathNoName));
        localFile.setCreatedAt(remote.getCreatedAt());
        localFile.setModifiedAt(remote.getModifiedAt());
        localFile.setLocalModifiedAt(remote.getModifiedAt());
        localFile.setAllowDistribution(!settings.isCopyrightFeatureEnabled() || remote.isAllowDistribution());
        return localFile;
    }

    /**
     * Null and empty values pass through unchanged; otherwise at most one trailing separator is
     * removed, so "Groups/Team/" becomes "Groups/Team".
     */
    private String trimTrailingSeparator(String value) {
        if (value == null || value.length() <= 0) {
            return value;
        }
        final String lastCharacter = String.valueOf(value.charAt(value.length() - 1));
        if (lastCharacter.equals(File.separator)) {
            return value.substring(0, value.length() - 1);
        }
        return value;
    }

    private boolean pathEquals(String left, String right) {
        return left.equals(right);
    }

    /**
     * Counts as present only for entries of type "file" whose stored absolute path equals the
     * directory plus the remote name and whose file exists on disk.
     */
    private boolean isFileDownloaded(FileModel localFile, FileModel remote, String localFilePath) {
        if (!"file".equals(remote.getType())) {
            return false;
        }
        final String targetAbsolutePath = localFilePath + remote.getName();
        final String persistedDbAbsolutePath = localFile.getAbsoluteFilePath();
        return pathEquals(persistedDbAbsolutePath, targetAbsolutePath)
                && new File(persistedDbAbsolutePath).exists();
    }

    /**
     * Any error from the rename call becomes null, which downloadAndStore turns into a thrown
     * "Cannot rename".
     */
    private FileMetadataResponse fetchMetadata(String id, String newName) {
        try {
            return metadataClient.execute(new RenameParams(id, newName));
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Logs the error and returns null on failure, so a failed upload does not abort by itself;
     * rename metadata alone can still produce a record.
     */
    private FileMetadataResponse uploadFile(String id, File file, String name) {
        try {
            return uploadClient.execute(new UploadRequest(id, name, file));
        } catch (Throwable t) {
            Timber.e(t, "Error uploading file");
            return null;
        }
    }

    /**
     * Returns null when neither the upload nor the rename produced metadata, and otherwise the
     * updated model detached from Realm; rename failures are thrown.
     */
    private FileModel downloadAndStore(DownloadRequest request) throws Throwable {
        FileModel localFile = request.getExistingModel();
        FileModel remoteFile = request.getRemoteModel();
        String localFilePath = request.getDirectory();
        boolean shouldRenameFile = false;
        FileMetadataResponse renamedFileMetadata = null;
        FileMetadataResponse fileMetadata = null;
        String finalLocalPath = request.getLocalFilePath();
        String parentId = request.getParentId();
        int tableId = request.getTableId();
        int belongsToId = request.getBelongsToId();

        // local name differs from the remote one?
        if (!localFile.getName().equals(remoteFile.getName())) {
            // if so, rename remotely and locally
            shouldRenameFile = true;

            final FileMetadataResponse metadata = fetchMetadata(remoteFile.getId(), localFile.getName());
            if (metadata == null) {
                throw new Throwable("Cannot rename: " + localFile.getName());
            }
            remoteFile.setName(metadata.getName());
            // The local rename runs only after the server has accepted the new name, and the
            // upload path then uses the name the server returned.
            localFile = fileRenamer.execute(localFile);
            finalLocalPath = localFilePath + metadata.getName();
            renamedFileMetadata = metadata;
        }

        // renamed, or local file present at the expected path?
        if (shouldRenameFile || isFileDownloaded(localFile, remoteFile, localFilePath)) {
            // upload the new file
            final File localFileOnDevice = new File(finalLocalPath);
            final FileMetadataResponse metadata = uploadFile(remoteFile.getId(), localFileOnDevice, remoteFile.getName());
            fileMetadata = metadata;
        }

        // neither upload nor rename succeeded?
        if (fileMetadata == null && renamedFileMetadata == null) {
            // There is no server metadata to record, so Realm is left untouched.
            return null;
        }

        // Upload metadata is preferred when both results exist.
        final FileMetadataResponse finalMetadata = fileMetadata != null ? fileMetadata : renamedFileMetadata;

        // Transaction
        try (Realm realm = Realm.getDefaultInstance()) {
            // A transaction is begun only when none is open, and the finally block cancels only a
            // transaction this call began and did not commit.
            final boolean ownsTransaction = !realm.isInTransaction();
            if (ownsTransaction) realm.beginTransaction();
            try {
            FileModel tempFileModel = buildLocalFile(new FileModel(finalMetadata), localFilePath, tableId);
            localFile.setFileModel(tempFileModel);
            localFile.setParentId(parentId);
            localFile.setBelongsToId(belongsToId, tableId);
            if (fileMetadata != null) {
                // File status 1 marks a successful upload; a rename-only result leaves that status
                // as it was, while the rename status is set either way.
                localFile.setFileStatus(1);
            }
            localFile.setFileRenameStatus(1);
            localFile.setTableId(tableId);
            localFile.setOwnership(finalMetadata.getOwnership());
            localFile.setAllowDistribution(!settings.isCopyrightFeatureEnabled() || finalMetadata.getAllowDistribution());

            // Tables 3 and 4 both map to the Groups folder; table 3 gets module -1, and table 4
            // takes the module of the group found by belongsToId.
            if (tableId == 3) {
                localFile.setModuleId(-1);
            }
            else if (tableId == 4) {
                localFile.setModuleId(RealmQueries.getGroupById(belongsToId).getModuleId());
            }

            realm.insertOrUpdate(localFile);
            realm.commitTransaction();
            // Detaches a managed object so the returned model is still usable after the instance
            // closes.
            if (localFile.isManaged()) {
                localFile = realm.copyFromRealm(localFile);
            }
            } finally {
                if (ownsTransaction && realm.isInTransaction()) realm.cancelTransaction();
            }
        }
        return localFile;
    }

    @Override
    public FileModel execute(DownloadRequest value) throws Throwable {
        try {
            // Every throwable, including a failed rename, is logged and turned into null, so
            // callers get null for any failure.
            return downloadAndStore(value);
        }
        catch(Throwable t) {
            Timber.e(t, "Error downloading file");
            return null;
        }
    }

    // Top-level folder name for the given table id
    private String folderNameFor(int tableId) {
        // Table 1 maps to "Course Content", tables 3 and 4 map to "Groups", and any other id maps
        // to "Collaboration".
        if (tableId == 1) {
            return "Course Content";
        } else if (tableId == 3 || tableId == 4) {
            return "Groups";
        } else {
            return "Collaboration";
        }
    }
}
