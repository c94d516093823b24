/*
 * Broadcast receiver that requests file list syncs for one module and folder type and passes sync,
 * delete and rename broadcasts on to each registered FileListView. onCountChanged sends the sync
 * request with syncFilter, the folder type from the subclass and the module id. onStart registers
 * this receiver for the actions gathered by collectSyncActions. onReceive uses the sync branch
 * only when the answer filter, module id and folder type all match this instance, so onTabSelected
 * must set the module id first. Any other broadcast is routed by its delete or rename answer
 * filter alone.
 */
package com.calrizo.calrizo.ui.module.files.list.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.fileactions.copy.CopyFilesFilter;
import com.calrizo.calrizo.bg.fileactions.delete.DeleteActionNames;
import com.calrizo.calrizo.bg.fileactions.move.MoveActionNames;
import com.calrizo.calrizo.bg.fileactions.rename.RenameActionNames;
import com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeActionFilter;
import com.calrizo.calrizo.bg.synchronize.filesync.FileNameSource;
import com.calrizo.calrizo.domain.FileEvent;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.ui.module.filelist.FileListRouter;
import com.calrizo.calrizo.ui.module.filelist.FileListView;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import static com.calrizo.calrizo.file2.FileListUtils.forEach;

public abstract class FileSyncReceiver extends BroadcastReceiver implements FileListRouter {

    protected final BroadcastManager broadcaster;
    protected final AppSettings fileActionStore;
    protected final ServiceSettings fileListStore;
    protected ReceiverRegistration syncHandle;
    /**
     * Module id of the selected tab. It stays -1 until onTabSelected is called, which differs from
     * the -2 that onReceive uses for a missing extra, so a broadcast without a module id never
     * matches.
     */
    private int moduleId = -1;
    /**
     * The answer filter that onReceive matches and that each sync request carries; subclasses can
     * replace it.
     */
    protected String syncFilter = "com.calrizo.calrizo.SYNC_FILES_FILTER";
    private final Set<FileListView> views = new HashSet<>();

    protected FileSyncReceiver(BroadcastManager broadcaster, ServiceSettings fileListStore, AppSettings fileActionStore) {
        this.broadcaster = broadcaster;
        this.fileListStore = fileListStore;
        this.fileActionStore = fileActionStore;
    }

    @Override
    public void removeListener(FileListView view) {
        views.remove(view);
    }

    protected abstract int getFolderType();

    @Override
    public void onTabSelected(int moduleId) {
        this.moduleId = moduleId;
    }

    

    @Override
    public void onCountChanged(int moduleId) {
        // The request takes a list of module ids; this one holds only the given id.
        ArrayList<Integer> moduleIds = new ArrayList<>();
        moduleIds.add(moduleId);

        IntentBuilder builder = broadcaster.intentFor("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", syncFilter);
        builder.putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", getFolderType());
        builder.putIntegerArrayList("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleIds);
        builder.start();
    }

    @Override
    public void onStart() {
        // Registers this receiver for the set of action names that collectSyncActions builds.
        ReceiverRegistration reg = broadcaster.createRegistration(this::collectSyncActions);
        reg.register(this);

        syncHandle = reg;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an answer filter belong to the root folder
        String answerFilter = (intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") == null) ?
                "root" :
                intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");

        // -2 marks a missing extra.
        int moduleId = intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -2);
        int folderType = intent.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", -2);

        // A broadcast without an answer filter counts as "root", so it reaches this branch only
        // when syncFilter is "root".
        if (syncFilter.equals(answerFilter) && this.moduleId == moduleId
                && folderType == getFolderType()) {
            if ("com.calrizo.calrizo.ACTION_START_FILE_LIST_SYNC".equals(action)) {
                forEach(views, FileListView::clearList);
            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
                dispatchProgress(intent);
            } else if ("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC".equals(action)) {
                forEach(views, FileListView::dismissDialog);
            } else if ("com.calrizo.calrizo.ACTION_CONFLICT_FILE_LIST_SYNC".equals(action)) {
                dispatchConflict(intent);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                // requireNonNull throws if a failure broadcast carries no extras.
                dispatchFailure(Objects.requireNonNull(intent.getExtras()));
            }
        } else if ("com.calrizo.calrizo.DELETE_FILTER".equals(answerFilter)) {
            if ("com.calrizo.calrizo.ACTION_START_DELETE_FILES".equals(action)) {
                forEach(views, FileListView::showEmptyState);
            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
                dispatchDeleteProgress(intent);
            } else if ("com.calrizo.calrizo.ACTION_END_DELETE_FILES".equals(action)) {
                forEach(views, FileListView::hideContent);
            } else if ("com.calrizo.calrizo.ACTION_SEND_DELETED_FILE".equals(action)) {
                forEach(views,
                        f -> f.showTitle(intent.getStringExtra("com.calrizo.calrizo.EXTRA_DELETED_FILE_ID"))
                );
            }
        } else if ("com.calrizo.calrizo.RENAME_FILTER_VALUE".equals(answerFilter)) {
            if ("com.calrizo.calrizo.ACTION_START_RENAME_FILE".equals(action)) {
                forEach(views, FileListView::showContent);
            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
                // Rename progress goes through the same FileEvent path as delete progress.
                dispatchDeleteProgress(intent);
            } else if ("com.calrizo.calrizo.ACTION_END_RENAME_FILE".equals(action)) {
                forEach(views, FileListView::showNoNetwork);
            } else if ("com.calrizo.calrizo.ACTION_SEND_RENAMED_FILE".equals(action)) {
                // showCount receives -1 when the renamed-file extra is missing.
                forEach(views,
                        f -> f.showCount(intent.getIntExtra("com.calrizo.calrizo.EXTRA_RENAMED_FILE", -1))
                );
            }

        }
    }

    private void dispatchConflict(Intent intent) {
        // Broadcasts without a node id are dropped; the node id itself is shown as the message.
        if (intent != null && intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID") != null) {
            String message = intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID");
            forEach(views, f -> f.showMessage(message));
        }
    }

    private void dispatchFailure(Bundle extras) {
        // Only failures tagged SYNCHRONIZE_FILE_LIST reach the views; other tags are ignored.
        if ("SYNCHRONIZE_FILE_LIST".equals(extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            forEach(views,
                    f -> f.showUploadError((Throwable) extras.getSerializable("EXTRA_THROWABLE"))
            );
        }
    }

    private void dispatchDeleteProgress(Intent intent) {
        // Delete progress is read as a Serializable FileEvent, while sync progress under the same
        // key is read as a Parcelable SyncProgress.
        if (intent != null && intent.getSerializableExtra("co.infinum.calrizo.EXTRA_PROGRESS") != null) {
            FileEvent progress = (FileEvent) intent.getSerializableExtra("co.infinum.calrizo.EXTRA_PROGRESS");
            forEach(views, f -> f.showFolderInfo(progress));
        }
    }

    private void dispatchProgress(Intent intent) {
        if (intent != null && intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS") != null) {
            SyncProgress progress = intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS");
            forEach(views, f -> f.showFiles(progress));
        }
    }

    /**
     * Collecting into a HashSet drops action names that appear in more than one filter.
     */
    private Set<String> collectSyncActions() {
        Set<String> actions = new HashSet<>();

        actions.addAll(new FileBadgeActionFilter().getActions());
        actions.addAll(new DeleteActionNames().getActions());
        actions.addAll(new RenameActionNames().getActions());
        actions.addAll(new MoveActionNames().getActions());
        actions.addAll(new CopyFilesFilter().getFilterActions());
        actions.addAll(new FileNameSource().getActions());

        return actions;
    }

    @Override
    public void addListener(FileListView view) {
        views.add(view);
    }
}
