/*
 * Synchronizes file lists for folder type 3 by default as a background intent service, relaying
 * progress as local broadcasts. handleIntent reads the request's filter, module ids, node id,
 * conflict flag, folder type and file list, then calls showFiles on the injected FileSyncListView
 * for each valid module id. SyncServiceModule registers this service as the FileSyncProgressView,
 * so callbacks made on that view return here and are rebroadcast with the filter, moduleId and
 * folderType last written by handleIntent.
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

public class SynchronizeGroupsService extends BaseIntentService implements FileSyncProgressView {

    /**
     * Empty binder returned by onBind; binding yields no access to service methods.
     */
    public class GroupsBinder extends Binder {
    }

    private final IBinder binder = new GroupsBinder();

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
     * Injection happens during construction via a subcomponent built around this service, so both
     * injected fields exist before any callback.
     */
    public SynchronizeGroupsService() {
        // The same name that SynchronizeModuleGroupsService passes to the base class.
        super("SynchronizeGenGroupService");
        CalriZoEduApp.getInstance()
                .getAppComponent()
                .plus(new SyncServiceModule(this))
                .injectGroupsService(this);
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
     * Broadcast under the conflict action with the file's id in the node id extra.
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
        // Runs before the base class teardown.
        synchronizer.showError();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {

        // An uninitialized Crashlytics throws IllegalStateException; catching it lets the failure
        // broadcast still be sent.
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (IllegalStateException e){
            timber.log.Timber.e(e, "Crashlytics not initialized. Probably debug version");
        }
        Intent intent = new Intent("co.infinum.calrizo.ACTION_FAILED");
        intent.putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter);
        intent.putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        intent.putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_THROWABLE", throwable);
        // The tag matches the other sync services; the folder type extra is what differs by
        // default.
        bundle.putString("co.infinum.calrizo.EXTRA_FAILURE_TAG", "SYNCHRONIZE_FILE_LIST");
        intent.putExtras(bundle);
        broadcaster.sendBroadcast(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        synchronizer.showLoading();

        // Null when a present intent lacks the extra; the sync-files filter constant applies only
        // to a null intent.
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
        // 3 is used when the intent is null or carries no folder type extra.
        folderType = intent != null ? intent.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 3)
                : 3;

        ArrayList<FileModel> fileModels = new ArrayList<>();
        // A missing list extra makes getParcelableArrayList return null, replacing the empty list.
        if(intent != null && intent.getExtras() != null)
            fileModels = intent.getExtras().getParcelableArrayList("com.calrizo.calrizo.EXTRA_FILE_LIST");

        if (moduleIds != null) {
            // A null or -1 id broadcasts a failure and the loop continues: for [8, null, 9], files
            // are shown for 8, the failure carries module id 8, then 9 follows.
            for (Integer id : moduleIds) {
                if (id == null || id == -1) {
                    onError(new Throwable("Module id not provided"));
                } else {
                    this.moduleId = id;
                    synchronizer.showFiles(fileModels, id, nodeId, isSkipConflicts, folderType);
                }
            }
        } else {
            onError(new Throwable("Module id not provided"));
        }

        // Runs after each request regardless of how many ids were valid.
        synchronizer.showError();
    }
}
