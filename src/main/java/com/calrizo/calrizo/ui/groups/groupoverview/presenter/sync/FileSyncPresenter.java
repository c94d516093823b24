/*
 * Listens for file-operation broadcasts and passes each recognised one on to the registered
 * FileListView listeners. onStart registers one receiver for the combined delete, rename, move,
 * copy, file-list and badge actions, and cancel unregisters it. onReceive chooses a branch from
 * the answer filter, module id and folder type extras: list sync for the current module, delete,
 * rename or badge sync. onModuleChanged sets the module that list-sync broadcasts must match,
 * onSortChanged sets the folder type that startBadgeSync sends, and lastIntent records whether a
 * list sync is running for onBackPressed.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter.sync;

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
import com.calrizo.calrizo.ui.groups.groupoverview.presenter.SyncPresenter;
import com.calrizo.calrizo.ui.module.filelist.FileListView;
import com.calrizo.calrizo.ui.module.files.list.sync.FileSyncReceiver;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Routes file broadcasts for sync, delete, rename and badge sync to every attached
 * FileListView. One receiver serves them all, and the answer filter extra picks the branch.
 */
public class FileSyncPresenter extends FileSyncReceiver implements SyncPresenter {

    /**
     * A set, so a view added twice is stored once; the order in which listeners are notified is
     * not defined.
     */
    private final Set<FileListView> listeners = new HashSet<>();

    /**
     * Null until onStart, and holds only the most recent registration.
     */
    private ReceiverRegistration subscription;

    /**
     * -1 until onModuleChanged is called. List-sync broadcasts are handled only when their module id
     * matches this value. A missing extra reads as -2, so it never matches the default.
     */
    private int currentModuleId = -1;

    /**
     * Changed only by onSortChanged; sent with badge sync requests and returned by getFolderType.
     * Incoming broadcasts carry their own folder type, which onReceive checks separately.
     */
    private int folderType = 3;

    FileSyncPresenter(BroadcastManager intentFactory
            , ServiceSettings serviceSettings
            , AppSettings appSettings) {
        super(intentFactory, serviceSettings, appSettings);
    }

    @Override
    protected int getFolderType() {
        return folderType;
    }

    @Override
    public void addListener(FileListView view) {
        this.listeners.add(view);
    }

    @Override
    public void removeListener(FileListView view) {
        this.listeners.remove(view);
    }

    /**
     * The request filter set here is the one the badge branch of onReceive matches, so answers to
     * this request are routed back to that branch. The argument goes into the module id extra,
     * which the badge branch does not compare with currentModuleId.
     */
    public void startBadgeSync(int currentFolderId) {

        IntentBuilder builder = broadcaster.intentFor("com.calrizo.calrizo.ACTION_SYNC_BADGE_LIST_GEN_GROUP");

        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_GEN_GROUP");
        builder.putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", folderType);
        builder.putInt("com.calrizo.calrizo.EXTRA_MODULE_ID", currentFolderId);

        builder.start();
    }

    /**
     * A cancel request marks deletion as canceled in the file list store. A list-sync intent ends
     * the sync state, stops the service for that intent and tells every listener to finish its
     * action. Other actions are ignored.
     */
    @Override
    public void launchIntent(Intent intent) {
        if ("com.calrizo.calrizo.REQUEST_ACTION_CANCEL".equals(intent.getAction())) {
            fileListStore.edit(state -> state.setDeleteCanceled(true));
        } else if ("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST".equals(intent.getAction())) {
            // Clearing lastIntent makes onBackPressed a no-op until another matching list-sync
            // broadcast arrives.
            lastIntent = null;
            fileActionStore.edit(state -> state.setInSync(false));
            broadcaster.stopService(intent);
            FileListUtils.forEach(listeners, FileListView::finishAction);
        }
    }

    @Override
    public void onModuleChanged(int moduleId) {
        this.currentModuleId = moduleId;
    }

    @Override
    public void cancel() {
        // Passes null if onStart() has not run yet.
        broadcaster.unregister(subscription);
    }

    /**
     * Each source adds its action names, and a set keeps a name shared by several sources only
     * once. The field is assigned only after register returns.
     */
    @Override
    public void onStart() {

        final ReceiverRegistration subscription = broadcaster.createRegistration(() -> {
            final Set<String> actions = new HashSet<>();
            actions.addAll(new DeleteActionNames().getActions());
            actions.addAll(new RenameActionNames().getActions());
            actions.addAll(new MoveActionNames().getActions());
            actions.addAll(new CopyFilesFilter().getFilterActions());
            actions.addAll(new FileNameSource().getActions());
            actions.addAll(new FileBadgeActionFilter().getActions());

            return actions;
        });

        subscription.register(this);

        this.subscription = subscription;
    }


    /**
     * Non-null while a list sync for the current module is running: each matching sync broadcast
     * sets it, and the end and failure broadcasts clear it.
     */
    private Intent lastIntent = null;

    /**
     * Clears the listeners' lists only while such a sync is running; otherwise back presses are
     * ignored here.
     */
    @Override
    public void onBackPressed() {
        if (lastIntent == null) {
            return;
        }
        FileListUtils.forEach(listeners, FileListView::clearList);
    }

    @Override
    public void onSortChanged(int folderType) {
        this.folderType = folderType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // A missing answer filter reads as root, and a missing module id or folder type reads as
        // -2, which fails the sync branch's checks.
        final String filter = (intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") == null) ? "root" : intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
        int moduleId = intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -2);
        int folderType = intent.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", -2);


        // Example: after onModuleChanged(7), a broadcast with the sync filter, module id 7 and
        // folder type 4 enters this branch; with module id 5 or folder type 2 it is compared
        // against the other filters instead.
        if (syncFilter.equals(filter) && currentModuleId == moduleId &&
                (folderType == 3 || folderType == 4)) {
            // Set before the action is checked, so any action in this branch, even one not listed
            // below, marks the sync as running until an end or failure broadcast clears it.
            lastIntent = intent;
            if ("com.calrizo.calrizo.ACTION_START_FILE_LIST_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::clearList);

            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
                dispatchProgress(intent);

            } else if ("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC".equals(action)) {
                lastIntent = null;
                FileListUtils.forEach(listeners, FileListView::dismissDialog);

            } else if ("com.calrizo.calrizo.ACTION_CONFLICT_FILE_LIST_SYNC".equals(action)) {
                dispatchConflict(intent);

            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                lastIntent = null;
                // requireNonNull throws if a failure broadcast arrives without extras.
                dispatchFailure(Objects.requireNonNull(intent.getExtras()));
            }
        } else if ("com.calrizo.calrizo.DELETE_FILTER".equals(filter)) {
            if ("com.calrizo.calrizo.ACTION_START_DELETE_FILES".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::showEmptyState);

            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
                // Delete progress arrives as a serializable FileEvent, while list-sync progress is
                // parcelable.
                dispatchDeleteProgress(intent);

            } else if ("com.calrizo.calrizo.ACTION_END_DELETE_FILES".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::hideContent);

            } else if ("com.calrizo.calrizo.ACTION_SEND_DELETED_FILE".equals(action)) {
                FileListUtils.forEach(listeners, listener -> listener.showTitle(
                        intent.getStringExtra("com.calrizo.calrizo.EXTRA_DELETED_FILE_ID")));
            }
        } else if ("com.calrizo.calrizo.RENAME_FILTER_VALUE".equals(filter)) {
            if ("com.calrizo.calrizo.ACTION_START_RENAME_FILE".equals(action)) {

                FileListUtils.forEach(listeners, FileListView::showContent);

            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {

                // Rename progress goes through the same FileEvent path as delete progress.
                dispatchDeleteProgress(intent);

            } else if ("com.calrizo.calrizo.ACTION_END_RENAME_FILE".equals(action)) {

                FileListUtils.forEach(listeners, FileListView::showNoNetwork);

            } else if ("com.calrizo.calrizo.ACTION_SEND_RENAMED_FILE".equals(action)) {

                // Listeners receive -1 when the renamed-file extra is missing.
                FileListUtils.forEach(listeners, listener -> listener.showCount(
                        intent.getIntExtra("com.calrizo.calrizo.EXTRA_RENAMED_FILE", -1)));
            }

        } else if ("com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_GEN_GROUP".equals(filter)) {

            // There is no module check here, so every listener reacts to any badge broadcast that
            // carries this filter.
            if ("com.calrizo.calrizo.ACTION_START_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::showProgress);

            } else if ("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::hideProgress);

            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                onBadgeSyncFailed(Objects.requireNonNull(intent.getExtras()));
            }
        }
    }

    /**
     * Only failures tagged as badge sync reach the listeners, and a missing throwable is passed on
     * as null.
     */
    private void onBadgeSyncFailed(Bundle extras) {
        if ("SYNCHRONIZE_FILE_BADGE".equals(extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            FileListUtils.forEach(listeners, listener -> listener.showError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
        }
    }


    /**
     * The node id extra is passed to showMessage; without it no listener is called.
     */
    private void dispatchConflict(Intent intent) {
        if (intent != null && intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID") != null) {
            final String name = intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID");
            FileListUtils.forEach(listeners, listener -> listener.showMessage(name));
        }
    }

    /**
     * Uses the same tag test as onBadgeSyncFailed, but for list-sync failures, which are reported
     * through showUploadError.
     */
    private void dispatchFailure(Bundle extras) {
        if ("SYNCHRONIZE_FILE_LIST".equals(extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
            FileListUtils.forEach(listeners, listener -> listener.showUploadError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
        }
    }

    private void dispatchDeleteProgress(Intent intent) {
        if (intent != null && intent.getSerializableExtra("co.infinum.calrizo.EXTRA_PROGRESS") != null) {
            final FileEvent progress = (FileEvent) intent.getSerializableExtra("co.infinum.calrizo.EXTRA_PROGRESS");
            FileListUtils.forEach(listeners, listener -> listener.showFolderInfo(progress));
        }
    }

    /**
     * List-sync progress is read as a parcelable SyncProgress under the same progress key; when it
     * is absent, no listener is called.
     */
    private void dispatchProgress(Intent intent) {
        if (intent != null && intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS") != null) {
            final SyncProgress progress = intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS");
            FileListUtils.forEach(listeners, listener -> listener.showFiles(progress));
        }
    }
}
