/*
 * Synchronizes file lists for folder type 2 as a background intent service and relays progress as
 * local broadcasts. handleIntent reads the filter, module ids, node id, conflict flag and file
 * list from the request, then calls showFiles on the injected FileSyncListView once per valid
 * module id. SyncServiceModule hands this same service to the graph as the FileSyncProgressView,
 * so start, progress, end and per-file callbacks made on that view arrive here and are
 * rebroadcast. The filter, moduleId and folderType fields are shared state: handleIntent writes
 * them and every broadcast reads them.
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

public class SynchronizeCollaborationService extends BaseIntentService implements FileSyncProgressView {

    /**
     * Returned from onBind; it declares no methods, so a bound client gets no reference to the
     * service through it.
     */
    public class CollaborationBinder extends Binder {
    }

    private final IBinder binder = new CollaborationBinder();

    @Inject
    LocalBroadcaster broadcaster;
    @Inject
    FileSyncListView synchronizer;

    /**
     * Echoed into every broadcast; until the first request sets them they hold null, 0 and 0.
     */
    private String filter;
    private int moduleId;
    private int folderType;

    /**
     * Injection runs in the constructor through a subcomponent built with this service, so
     * broadcaster and synchronizer are set before onBind or handleIntent.
     */
    public SynchronizeCollaborationService() {
        super("SynchronizeService");
        CalriZoEduApp.getInstance()
                .getAppComponent()
                .plus(new SyncServiceModule(this))
                .injectCollaborationService(this);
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
     * Uses the conflict action and carries the synced file's id as the node id extra.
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
        // The synchronizer is told before the base class tears down.
        synchronizer.showError();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {

        // Crashlytics throws IllegalStateException when it is not initialized; catching it keeps
        // the failure broadcast below from being skipped.
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (IllegalStateException e){
            timber.log.Timber.e(e, "Crashlytics not initialized. Probably debug version");
        }
        Intent intent = new Intent("co.infinum.calrizo.ACTION_FAILED");
        intent.putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter);
        intent.putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        intent.putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType);
        // The throwable and failure tag travel in a Bundle merged onto the intent; the tag is the
        // same in all four sync services.
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_THROWABLE", throwable);
        bundle.putString("co.infinum.calrizo.EXTRA_FAILURE_TAG", "SYNCHRONIZE_FILE_LIST");
        intent.putExtras(bundle);
        broadcaster.sendBroadcast(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        synchronizer.showLoading();

        // An intent without the filter extra gives null; only a null intent gets the sync-files
        // filter constant.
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
        // Fixed at 2; a folder type extra on the intent is not read.
        folderType = 2;

        ArrayList<FileModel> fileModels = new ArrayList<>();
        // getParcelableArrayList returns null when the extra is missing, so showFiles can receive
        // null rather than an empty list.
        if(intent != null && intent.getExtras() != null)
            fileModels = intent.getExtras().getParcelableArrayList("com.calrizo.calrizo.EXTRA_FILE_LIST");

        if (moduleIds != null) {
            // An invalid id does not stop the loop: for [5, -1, 7], files are shown for 5, the
            // error broadcast still carries module id 5, then files are shown for 7.
            for (Integer id : moduleIds) {
                if (id == null || id == -1) {
                    onError(new Throwable("Module id not provided"));
                } else {
                    // Set before showFiles so broadcasts report this module until the next id
                    // replaces it.
                    this.moduleId = id;
                    synchronizer.showFiles(fileModels, id, nodeId, isSkipConflicts, folderType);
                }
            }
        } else {
            onError(new Throwable("Module id not provided"));
        }

        // Runs after every request, whether or not any module was processed.
        synchronizer.showError();
    }
}
