/*
 * Synchronizes file lists as a background intent service, relaying progress as local broadcasts
 * and letting a bound client steer the run. handleIntent reads the filter, module ids, node id,
 * conflict flag, folder type and file list, then calls showFiles on the injected FileSyncListView
 * once per valid module id. Through SyncServiceModule this service is also the
 * FileSyncProgressView, so callbacks made on that view come back here and are rebroadcast with the
 * filter, moduleId and folderType that handleIntent last wrote. cancelSync and setSyncMode forward
 * to the same synchronizer.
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

public class SynchronizeFileListService extends BaseIntentService implements FileSyncProgressView {

    /**
     * getService gives a client bound through onBind direct access to this instance, which is the
     * route to cancelSync and setSyncMode.
     */
    public class FileListBinder extends Binder {
        public SynchronizeFileListService getService() {
            return SynchronizeFileListService.this;
        }
    }

    private final IBinder binder = new FileListBinder();

    @Inject
    LocalBroadcaster broadcaster;
    @Inject
    FileSyncListView synchronizer;

    /**
     * Request context copied into every broadcast; these hold null, 0 and 0 until handleIntent
     * first sets them.
     */
    private String filter;
    private int moduleId;
    private int folderType;

    /**
     * The constructor injects broadcaster and synchronizer through a subcomponent built with this
     * service, passed to SyncServiceModule as both Context and progress view.
     */
    public SynchronizeFileListService() {
        super("SynchronizeService");
        CalriZoEduApp.getInstance()
                .getAppComponent()
                .plus(new SyncServiceModule(this))
                .injectFileListService(this);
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
     * Reported under the conflict action, with the file's id as the node id extra.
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
        // Here the base teardown runs first and the synchronizer is told afterwards, the reverse
        // of the other three sync services.
        super.onDestroy();
        synchronizer.showError();
    }

    /**
     * Only calls showEmpty on the synchronizer; the service's own fields stay as they are.
     */
    public void cancelSync() {
        synchronizer.showEmpty();
    }

    /**
     * The mode is passed through to showCount unchanged, with no range check here.
     */
    public void setSyncMode(int mode) {
        synchronizer.showCount(mode);
    }

    @Override
    public void onError(Throwable throwable) {

        // recordException throws IllegalStateException if Crashlytics is not initialized; it is
        // logged so the failure broadcast still goes out.
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (IllegalStateException e){
            timber.log.Timber.e(e, "Crashlytics not initialized. Probably debug version");
        }
        Intent intent = new Intent("co.infinum.calrizo.ACTION_FAILED");
        intent.putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", filter);
        intent.putExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleId);
        intent.putExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType);
        // The throwable and tag travel in a Bundle merged onto the intent after the three context
        // extras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_THROWABLE", throwable);
        bundle.putString("co.infinum.calrizo.EXTRA_FAILURE_TAG", "SYNCHRONIZE_FILE_LIST");
        intent.putExtras(bundle);
        broadcaster.sendBroadcast(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        synchronizer.showLoading();

        // Null only when a present intent lacks the extra; a null intent gets the sync-files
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
        // Defaults to 1 for a null intent or a missing extra; any int the caller sends is used as
        // is.
        folderType = intent != null
                ? intent.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1)
                : 1;

        ArrayList<FileModel> fileModels = new ArrayList<>();
        // getParcelableArrayList returns null for a missing extra, so the empty list can be
        // replaced by null.
        if(intent != null && intent.getExtras() != null)
            fileModels = intent.getExtras().getParcelableArrayList("com.calrizo.calrizo.EXTRA_FILE_LIST");

        if (moduleIds != null) {
            // Ids are processed in order and a null or -1 entry only broadcasts a failure: for [3,
            // -1], files are shown for 3 and the failure carries module id 3.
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

        // Called once per request after the loop, even when no module id was valid.
        synchronizer.showError();
    }
}
