/*
 * Pushes the failed files in a range to the server. Each record is reloaded, created through
 * FileCreateAction, and the response merged through FileSyncAction with the conflict flag set.
 * When creation hits a duplicate name, a matching local folder entry is removed and its metadata
 * is used instead. A failing folder aborts the whole range by rethrowing. A failing file is queued
 * in ChangeQueue and logged, and the loop moves on.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.data.actions.tasks.changes.ChangeQueue;
import com.calrizo.calrizo.domain.interactor.files.filerename.FileRenameRequest;
import com.calrizo.calrizo.data.actions.tasks.progress.EmptyProgressListener;
import com.calrizo.calrizo.data.actions.tasks.progress.SyncProgressListener;
import com.calrizo.calrizo.data.interactors.files.importfile.DuplicateNameException;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.file2.FileListUtils;

import java.util.List;

public class RangeMover extends BaseRepository implements RangeMoveAction {
    private final FileCreateAction creator;
    private final FileSyncAction syncer;
    private final ChangeQueue taskQueue;
    /**
     * Defaults to the empty listener, so moveRange can report progress before any setResolver
     * call.
     */
    private SyncProgressListener resolver = EmptyProgressListener.INSTANCE;

    RangeMover(FileCreateAction creator, FileSyncAction syncer, ChangeQueue taskQueue) {
        this.creator = creator;
        this.syncer = syncer;
        this.taskQueue = taskQueue;
    }

    /**
     * Looks up an existing local entry with the same name and parent. For a folder the entry
     * is removed from the database and its metadata returned; otherwise returns null.
     */
    private FileMetadataResponse recoverFolder(int adapterId, FileModel folder, int tableId) {
        FileModel oldModel = RealmQueries.getFileByNameAndParent(folder.getId(), folder.getName(),
                folder.getParentId(), adapterId, tableId);

        if (oldModel == null) {
            return null;
        }

        if (folder.isFolder()) {
            FileMetadataResponse rsp = new FileMetadataResponse(oldModel);
            try (io.realm.Realm r = io.realm.Realm.getDefaultInstance()) {
                if (!r.isInTransaction()){
                    r.beginTransaction();
                }
                // Copied in so that deleteFromRealm acts on a managed object; rsp was built
                // beforehand, so it stays readable after the delete.
                oldModel = r.copyToRealmOrUpdate(oldModel);
                oldModel.deleteFromRealm();
                r.commitTransaction();
            }
            return rsp;
        } else {
            return null;
        }
    }

    @Override
    public void setResolver(SyncProgressListener resolver) {
        this.resolver = resolver;
    }

    private void moveRange(int start, int end) throws Throwable {
        List<FileModel> files = RealmQueries.getFailedFiles(start, end);
        if (FileListUtils.isEmptyCollection(files)) {
            return;
        }

        for (FileModel file : files) {
            try {
                // Both counts are reported as -1; only the file name is passed.
                resolver.onProgress(-1L, -1L, file.getName());
                FileMetadataResponse response;

                try {
                    // Reloaded by id, so creation sees the record as currently stored rather than
                    // the list entry.
                    file = RealmQueries.getFileById(file.getId());
                    response = creator.execute(file);
                } catch (DuplicateNameException e) {
                    // start and end are passed on as the adapter id and the table id. For a
                    // non-folder this yields null, so nothing is synced or queued.
                    response = recoverFolder(start, file, end);
                }

                if (response != null) {
                    syncer.execute(new FileSyncRequest(response, file));
                }
            } catch (Throwable e) {
                // Folder errors propagate out of execute. Other files are queued with the same
                // start and end and the code 12.
                if (file.isFolder()) {
                    throw e;
                }
                taskQueue.add(new FileRenameRequest(file.getId(), start, 12, end));
                timber.log.Timber.e(e, "Error syncing file");
            }
        }
    }

    @Override
    public Boolean execute(SyncBounds req) throws Throwable {
        moveRange(req.getStart(), req.getEnd());
        return true;
    }

}
