/*
 * Sends pending renames in a range to the server. Each record's server id and name go to
 * RenameFileUseCase, and the returned metadata is merged with the conflict flag off, so the local
 * file status is kept. A null reply counts as a failure. Failing folders rethrow and end the
 * range, while failing files are queued in FileRenameLookup and logged.
 */
package com.calrizo.calrizo.files.sync;

import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.interactor.files.filerename.FileRenameRequest;
import com.calrizo.calrizo.d.i.g.filerename.FileRenameLookup;
import com.calrizo.calrizo.d.i.g.renamefile.RenameFileUseCase;
import com.calrizo.calrizo.d.i.g.renamefile.RenameParams;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.file2.FileListUtils;

import java.util.List;

public class RangeRenamer implements RangeRenameAction {
    private final FileRenameLookup taskQueue;
    private final RenameFileUseCase renameApi;
    private final FileRenameUseCase fileRenamer;
    private final FileSyncAction syncer;

    public RangeRenamer(FileRenameLookup taskQueue,
                        RenameFileUseCase renameApi,
                        FileRenameUseCase fileRenamer,
                        FileSyncAction syncer) {
        this.taskQueue = taskQueue;
        this.renameApi = renameApi;
        this.fileRenamer = fileRenamer;
        this.syncer = syncer;
    }

    private void renameRange(int start, int end) throws Throwable {
        // The list may hold files as well as folders, as the isFolder check below shows.
        List<FileModel> folders = RealmQueries.getFilesPendingRename(start, end);
        if (FileListUtils.isEmptyCollection(folders)) {
            return;
        }
        for (FileModel folder : folders) {
            try {
                FileMetadataResponse item = renameApi.execute(
                        new RenameParams(folder.getServerRelevantId(), folder.getName()));
                if (item == null) {
                    throw new Throwable("Cannot rename: " + folder.getName());
                }
                // false keeps the local file status instead of setting status 5.
                syncer.execute(new FileSyncRequest(item, folder, false));
            } catch (Throwable e) {
                if (folder.isFolder()) {
                    throw e;
                }
                // Queued with the same start and end and the code 9, then logged; the loop
                // continues with the next record.
                taskQueue.add(new FileRenameRequest(folder.getId(), start, 9, end));
                timber.log.Timber.e(e, "Error syncing file");
            }
        }
    }

    @Override
    public Boolean execute(SyncBounds req) throws Throwable {
        // Returns true whenever the range completes without a rethrown folder failure.
        renameRange(req.getStart(), req.getEnd());
        return true;
    }
}
