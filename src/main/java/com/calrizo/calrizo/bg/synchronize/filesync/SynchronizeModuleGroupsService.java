/*
 * Synchronizes file lists for folder type 4 by default in a background intent service, turning
 * synchronizer callbacks into local broadcasts. Each request's filter, module ids, node id,
 * conflict flag, folder type and file list are read in handleIntent, which calls showFiles on the
 * injected FileSyncListView per valid module id. Because SyncServiceModule provides this service
 * as the FileSyncProgressView, start, progress, end and per-file events made on that view come
 * back here and go out tagged with the request's filter, moduleId and folderType fields.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.core.service.BaseIntentService;
import com.calrizo.calrizo.core.service.LocalBroadcaster;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class SynchronizeModuleGroupsService extends BaseIntentService implements FileSyncProgressView {

    /**
     * onBind returns this binder, which has no methods, so clients cannot reach the service
     * through it.
     */
    public class ModuleGroupsBinder extends Binder {
    }

    private final IBinder binder = new ModuleGroupsBinder();

    @Inject
    LocalBroadcaster broadcaster;
    @Inject
    FileSyncListView synchronizer;

    /**
     * Written by handleIntent and read by every broadcast; before the first request they are null,
     * 0 and 0.
     */
    private String filter;
    private int moduleId;
    private int folderType;

    /**
     * Fields are injected in the constructor through a subcomponent created with this service as
     * the module argument.
     */
    public SynchronizeModuleGroupsService() {
        // Shares its base-class name with SynchronizeGroupsService.
        super("SynchronizeGenGroupService");
        CalriZoEduApp.getInstance()
                .getAppComponent()
                .plus(new SyncServiceModule(this))
                .injectModuleGroupsService(this);
    }

    @Override
    public void onSyncStart() {
        broadcaster
                .sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_START_FILE_LIST_SYNC")
                        .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter)
                        .putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId)
                        .putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType)
                );
    }

    @Override
    public void onSyncComplete() {
        broadcaster
                .sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC")
                        .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter)
                        .putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId)
                        .putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType)
                );
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void updateProgress(long done, long total, String message) {
        broadcaster
                .sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS")
                        .putExtra("co.infinum.calrizo.EXTRA_PROGRESS", new SyncProgress(message, done, total))
                        .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter)
                        .putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId)
                        .putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType)
                );
    }

    /**
     * Sent under the conflict action; the file's id becomes the node id extra.
     */
    @Override
    public void onFileSynced(FileModel fileModel) {
        broadcaster
                .sendBroadcast(new Intent("com.calrizo.calrizo.ACTION_CONFLICT_FILE_LIST_SYNC")
                        .putExtra("com.calrizo.calrizo.EXTRA_NODE_ID", fileModel.getId())
                        .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter)
                        .putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId)
                        .putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType)
                );
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The synchronizer is told first, then the base class tears down.
        synchronizer.showError();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {

        // If Crashlytics is not initialized it throws IllegalStateException, which is logged so
        // the failure still gets broadcast.
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (IllegalStateException e){
            timber.log.Timber.e(e, "Crashlytics not initialized. Probably debug version");
        }
        Intent intent = new Intent("co.infinum.calrizo.ACTION_FAILED");
        intent.putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter);
        intent.putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        intent.putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType);
        // The Bundle carries the throwable and a failure tag shared with the other sync services,
        // and is merged onto the intent.
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_THROWABLE", throwable);
        bundle.putString("co.infinum.calrizo.EXTRA_FAILURE_TAG", "SYNCHRONIZE_FILE_LIST");
        intent.putExtras(bundle);
        broadcaster.sendBroadcast(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        synchronizer.showLoading();

        // A present intent missing the extra gives null; a null intent gives the sync-files filter
        // constant.
        filter = intent != null
                ? intent.getStringExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER")
                : "com.calrizo.calrizo.SYNC_FILES_FILTER";
        ArrayList<Integer> moduleIds = intent != null
                ? intent.getIntegerArrayListExtra("com.calrizo.calrizo.EXTRA_MODULE_ID")
                : null;
        String nodeId = intent != null
                ? intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID")
                : null;
        boolean isSkipConflicts = intent != null
                && intent.getBooleanExtra("com.calrizo.calrizo.EXTRA_IS_SKIP_CONFLICTS", false);
        // Falls back to 4 for a null intent or a missing extra.
        folderType = intent != null ? intent.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 4)
                : 4;

        ArrayList<FileModel> fileModels = new ArrayList<>();
        // getParcelableArrayList yields null for a missing extra, so showFiles may get null
        // instead of an empty list.
        if(intent != null && intent.getExtras() != null)
            fileModels = intent.getExtras().getParcelableArrayList("com.calrizo.calrizo.EXTRA_FILE_LIST");

        if (moduleIds != null) {
            // Invalid ids are reported but skipped: for [2, -1], files are shown for 2 and the
            // failure broadcast reuses module id 2.
            for (Integer id : moduleIds) {
                if (id == null || id == -1) {
                    onError(new Throwable("Module id not provided"));
                } else {
                    // Stored first so broadcasts raised for this id carry it.
                    this.moduleId = id;
                    synchronizer.showFiles(fileModels, id, nodeId, isSkipConflicts, folderType);
                }
            }
        } else {
            onError(new Throwable("Module id not provided"));
        }

        // Called after every request, including ones where every id was invalid.
        synchronizer.showError();
    }
}
