/*
 * Deletes a list of files in the background and turns the deleter's callbacks into local
 * broadcasts tagged with the request's filter. onCreate injects a DeleteAction and a broadcaster
 * from the app component. handleIntent sets the filter and, when a file list is present, runs the
 * deletion. The deleter then calls back the listener methods here, in the same thread, while
 * deleteFiles runs.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

import android.content.Intent;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.core.service.BaseIntentService;
import com.calrizo.calrizo.core.service.LocalBroadcaster;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.FileEvent;

import java.util.ArrayList;

public class DeleteFilesService extends BaseIntentService implements DeleteFilesListener {
    DeleteAction fileDeleter;
    LocalBroadcaster broadcaster;
    /**
     * Per-request tag copied into every answer broadcast.
     */
    private String filter;

    public DeleteFilesService() {
        super("delete_files_service");
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing intent falls back to a fixed filter. An intent without the filter extra leaves
        // it null.
        filter = intent != null ? intent.getStringExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER")
                : "com.calrizo.calrizo.DELETE_FILTER";
        // Without a file list nothing is deleted and no broadcast is sent.
        if (intent != null && intent.getSerializableExtra("com.calrizo.calrizo.FILE_LIST") != null) {
            ArrayList<FileModel> files = (ArrayList<FileModel>) intent.getSerializableExtra("com.calrizo.calrizo.FILE_LIST");
            fileDeleter.deleteFiles(files);
        }
    }

    @Override
    public void onDeleteStart() {
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_START_DELETE_FILES")
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
    }

    @Override
    public void onDeleteEnd() {
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_END_DELETE_FILES")
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
    }

    @Override
    public void onDeleteProgress(int deletedNo, int totalNo, FileModel file) {
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS")
                .putExtra("co.infinum.calrizo.EXTRA_PROGRESS", new FileEvent(deletedNo, totalNo))
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
    }

    @Override
    public void onDeleteCancel() {
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_CANCEL").putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
    }

    @Override
    public void onDeleteResult(int deletedNo, int notDeletedNo) {
        // Success means no file failed. Example: 3 deleted and 0 not deleted gives true, while 2
        // and 1 gives false; an empty list gives 0 and 0, so true.
        broadcaster.sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_IS_SUCCESS_DELETE")
                .putExtra("com.calrizo.calrizo.EXTRA_IS_SUCCESS", notDeletedNo == 0)
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens here rather than in the constructor, so fileDeleter and broadcaster
        // stay null until onCreate has run.
        CalriZoEduApp.getInstance()
                .getAppComponent()
                .createDeleteFileTask(new DeleteFilesModule(this))
                .inject(this);
    }
}
