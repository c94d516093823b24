/*
 * Copies a list of files into a destination folder in the background, and reports progress as
 * local broadcasts tagged with the caller's filter. handleIntent reads the request and passes it
 * to the injected FileCopier. The copier calls back onCopyStart, then onFileCopied for each copy
 * that succeeds, then onCopyEnd, all while copyFiles is running. Those callbacks share the filter
 * and copiedCount fields with handleIntent. For a move, a DeleteFilesService request follows only
 * when every file was copied.
 */
package com.calrizo.calrizo.bg.fileactions.copy;

import android.content.Intent;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesService;
import com.calrizo.calrizo.core.service.BaseIntentService;
import com.calrizo.calrizo.core.service.LocalBroadcaster;
import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.ArrayList;

public class CopyFilesService extends BaseIntentService implements CopyService {
    /**
     * Filled by the copy component during construction, like broadcaster.
     */
    FileCopier fileCopier;
    LocalBroadcaster broadcaster;
    /**
     * Per-request state, set in handleIntent before copyFiles so the callbacks tag their
     * broadcasts with it.
     */
    private String filter;
    /**
     * Reset for each request and raised only by onFileCopied. A file whose copy throws is logged
     * by the processor and not counted.
     */
    private int copiedCount;

    public CopyFilesService() {
        super("MoveFilesService");
        // Injection runs in the constructor, so the application's onCreate must already have set
        // CalriZoEduApp's instance.
        CalriZoEduApp.getInstance()
                .getAppComponent()
                .createCopyFileTask(new CopyFilesModule(this))
                .inject(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        if (intent != null) {
            // The filter tags every answer, so each receiver can match the answers to its request.
            filter = intent.getStringExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER");
            ArrayList<FileModel> files = (ArrayList<FileModel>) intent.getSerializableExtra("com.calrizo.calrizo.FILE_LIST");
            // Without a file list nothing is copied and no broadcast is sent.
            if (files != null) {
                copiedCount = 0;
                // If the extras are missing, the module id falls back to -1 and the folder type to
                // 1.
                fileCopier.copyFiles(files, intent.getParcelableExtra("com.calrizo.calrizo.EXTRA_DESTINATION"),
                        intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -1),
                        intent.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1));
                // A move is a copy whose sources are then deleted, on the device and the server,
                // once every file has been copied.
                if (intent.getBooleanExtra("com.calrizo.calrizo.EXTRA_IS_MOVE", false)
                        && copiedCount == files.size()) {
                    // Example: a move of three files where one copy fails leaves copiedCount at 2,
                    // so no delete is started and the sources stay. Passing the same filter on
                    // means the delete broadcasts reach the same receiver.
                    startService(new Intent(this, DeleteFilesService.class)
                            .putExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER", filter)
                            .putExtra("com.calrizo.calrizo.FILE_LIST", files));
                }
            }
        }
    }

    @Override
    public void onCopyStart() {
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_START_COPY_FILES")
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
    }

    @Override
    public void onFileCopied(FileModel copy) {
        // Counted before the broadcast, so the move check in handleIntent sees every successful
        // copy.
        copiedCount++;
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_SEND_COPIED_FILES")
                .putExtra("com.calrizo.calrizo.EXTRA_COPIED_FILE_ID", copy.getId())
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
    }

    @Override
    public void onCopyEnd() {
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_END_COPY_FILES")
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
    }
}
