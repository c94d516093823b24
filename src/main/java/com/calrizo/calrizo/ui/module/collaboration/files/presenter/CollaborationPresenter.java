/*
 * Listens for file-operation broadcasts and passes them on to registered views for the
 * collaboration folder type. onStart registers this receiver for the union of action names
 * gathered from the delete, rename, move, copy, file-name and badge sources, and cancel
 * unregisters it. onReceive picks a branch from the answer filter. List-sync events pass only when
 * the filter, the selected tab and the folder type all match, while delete, rename and badge
 * events reach the views without those checks. fileListIntent records whether a list sync is in
 * flight; onBackPressed reads it, and launchIntent handles cancel and stop requests from the UI.
 */
package com.calrizo.calrizo.ui.module.collaboration.files.presenter;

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
import com.calrizo.calrizo.ui.module.collaboration.files.FileListSyncRouter;
import com.calrizo.calrizo.ui.module.collaboration.files.FileListSyncScheduler;
import com.calrizo.calrizo.ui.module.filelist.FileListView;
import com.calrizo.calrizo.ui.module.files.list.sync.FileSyncReceiver;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Presenter {@link FileListSyncScheduler} for Collaboration module.
 */
public class CollaborationPresenter extends FileSyncReceiver implements FileListSyncScheduler {

    /**
     * Every dispatch loops over this set. Duplicate views are kept once, and the delivery order is
     * not defined.
     */
    private final Set<FileListSyncRouter> listeners = new HashSet<>();
    /**
     * Starts at -1, which differs from the -2 used when a broadcast lacks a module id, so missing
     * ids do not match before a tab is chosen.
     */
    private int selectedModuleId = -1;
    private ReceiverRegistration syncTask;
    /**
     * Non-null while a list sync is running for the selected tab. It is set on every matching sync
     * broadcast and cleared on end, failure or stop.
     */
    private Intent fileListIntent = null;

    CollaborationPresenter(BroadcastManager broadcastManager, ServiceSettings serviceSettings, AppSettings appSettings) {
        super(broadcastManager, serviceSettings, appSettings);
    }

    /**
     * Only failures tagged as badge sync reach the views. The throwable is read from the extras
     * and cast, so it is null if that extra is absent.
     */
    private void handleBadgeFailure(Bundle extras) {
        final String failureTag = extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG");

        if ("SYNCHRONIZE_FILE_BADGE".equals(failureTag)) {
            FileListUtils.forEach(listeners, l -> l.showError((Throwable) extras
                    .getSerializable("EXTRA_THROWABLE")));
        }

    }

    /**
     * Passes the conflicting node id to the views as a message. Intents without that id are
     * ignored.
     */
    private void dispatchConflict(Intent intent) {
        if (intent != null && intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID") != null) {
            final String nodeId = intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID");
            FileListUtils.forEach(listeners, l -> l.showMessage(nodeId));
        }
    }

    private void dispatchFailure(Bundle extras) {
        final String failureTag = extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG");

        if ("SYNCHRONIZE_FILE_LIST".equals(failureTag)) {
            FileListUtils.forEach(listeners, l -> l.showUploadError((Throwable) extras
                    .getSerializable("EXTRA_THROWABLE")));
        }
    }

    /**
     * Shared by the delete and rename branches: the progress extra is read as a serializable
     * FileEvent, whereas list-sync progress uses a parcelable.
     */
    private void dispatchDeleteProgress(final Intent intent) {
        if (intent != null && intent.getSerializableExtra("co.infinum.calrizo.EXTRA_PROGRESS") != null) {
            final FileEvent fileEvent = (FileEvent) intent.getSerializableExtra("co.infinum.calrizo.EXTRA_PROGRESS");
            FileListUtils.forEach(listeners, l -> l.showFolderInfo(fileEvent));
        }
    }

    private void dispatchProgress(final Intent intent) {
        if (intent != null && intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS") != null) {
            final SyncProgress syncProgress = intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS");
            FileListUtils.forEach(listeners, l -> l.showFiles(syncProgress));
        }
    }

    /**
     * Builds a fresh set on each call. Action names that occur in several sources are registered
     * only once.
     */
    private Set<String> collectSyncActions() {
        final Set<String> actions = new HashSet<>();
        actions.addAll(new DeleteActionNames().getActions());
        actions.addAll(new RenameActionNames().getActions());
        actions.addAll(new MoveActionNames().getActions());
        actions.addAll(new CopyFilesFilter().getFilterActions());
        actions.addAll(new FileNameSource().getActions());
        actions.addAll(new FileBadgeActionFilter().getActions());
        return actions;
    }

    @Override
    protected int getFolderType() {
        // Broadcasts tagged with folder type 2 are the only list-sync events onReceive accepts.
        return 2;
    }

    @Override
    public void removeListener(FileListView view) {
        // Removal goes by equality, so a view registered through addListener is removed by passing
        // the same object.
        listeners.remove(view);
    }

    @Override
    public void launchIntent(Intent intent) {
        // A cancel request only flags the store. A sync-list request clears the in-flight marker,
        // marks the action store as not syncing, stops the service and lets each view finish its
        // action.
        if ("com.calrizo.calrizo.REQUEST_ACTION_CANCEL".equals(intent.getAction())) {
            fileListStore.edit(state -> state.setDeleteCanceled(true));
        } else if ("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST".equals(intent.getAction())) {
            fileListIntent = null;
            fileActionStore.edit(state -> state.setInSync(false));
            broadcaster.stopService(intent);
            FileListUtils.forEach(listeners, FileListView::finishAction);
        }
    }

    @Override
    public void onTabSelected(int id) {
        selectedModuleId = id;
    }

    @Override
    public void onSortChanged(int id) {
    }

    @Override
    public void onModuleChanged(int module) {
    }

    @Override
    public void cancel() {
        // Undoes the registration made in onStart, so onStart must have run first for syncTask to
        // be set.
        broadcaster.unregister(syncTask);
    }

    @Override
    public void onStart() {
        // The action set is supplied lazily through a method reference rather than computed here.
        syncTask = broadcaster.createRegistration(this::collectSyncActions);
        syncTask.register(this);
    }

    @Override
    public void onBackPressed() {
        // Without a list sync in progress, back does nothing here.
        if (fileListIntent == null) {
            return;
        }

        FileListUtils.forEach(listeners, FileListView::clearList);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // A missing answer filter is treated as "root".
        final String filter = intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") == null
                ? "root" : intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
        // Both defaults are -2, so a broadcast without a module id or folder type fails the match
        // below.
        final int moduleId = intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -2);
        final int folderType = intent.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", -2);

        // syncFilter is inherited from FileSyncReceiver. For example, filter "root", tab 3 and
        // folder type 2 match only if syncFilter is "root" and tab 3 is selected.
        if (syncFilter.equals(filter) && selectedModuleId == moduleId
                && folderType == 2) {
            // The intent is stored before its action is checked, so even an unrecognised action
            // marks a sync as in flight.
            fileListIntent = intent;
            if ("com.calrizo.calrizo.ACTION_START_FILE_LIST_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::clearList);
            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
                dispatchProgress(intent);
            } else if ("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC".equals(action)) {
                fileListIntent = null;
                FileListUtils.forEach(listeners, FileListView::dismissDialog);
            } else if ("com.calrizo.calrizo.ACTION_CONFLICT_FILE_LIST_SYNC".equals(action)) {
                dispatchConflict(intent);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                fileListIntent = null;
                // A failure broadcast without extras throws here instead of being ignored.
                dispatchFailure(Objects.requireNonNull(intent.getExtras()));
            }

        } else if ("com.calrizo.calrizo.DELETE_FILTER".equals(filter)) {
            if ("com.calrizo.calrizo.ACTION_START_DELETE_FILES".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::showEmptyState);
            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
                dispatchDeleteProgress(intent);
            } else if ("com.calrizo.calrizo.ACTION_END_DELETE_FILES".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::hideContent);
            } else if ("com.calrizo.calrizo.ACTION_SEND_DELETED_FILE".equals(action)) {
                FileListUtils.forEach(listeners, l ->
                        l.showTitle(intent.getStringExtra("com.calrizo.calrizo.EXTRA_DELETED_FILE_ID")));
            }
        } else if ("com.calrizo.calrizo.RENAME_FILTER_VALUE".equals(filter)) {
            if ("com.calrizo.calrizo.ACTION_START_RENAME_FILE".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::showContent);
            } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
                dispatchDeleteProgress(intent);
            } else if ("com.calrizo.calrizo.ACTION_END_RENAME_FILE".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::showNoNetwork);
            } else if ("com.calrizo.calrizo.ACTION_SEND_RENAMED_FILE".equals(action)) {
                FileListUtils.forEach(listeners, l ->
                        l.showCount(intent.getIntExtra("com.calrizo.calrizo.EXTRA_RENAMED_FILE", -1)));
            }
        } else if ("com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_COLL".equals(filter)) {
            if ("com.calrizo.calrizo.ACTION_START_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::showProgress);
            } else if ("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::hideProgress);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                // As with list-sync failures, missing extras throw, and only the badge tag is
                // acted on.
                handleBadgeFailure(Objects.requireNonNull(intent.getExtras()));
            }
        }
    }

    @Override
    public void addListener(FileListView view) {
        // The view must also be a FileListSyncRouter, otherwise this cast throws
        // ClassCastException.
        listeners.add((FileListSyncRouter) view);
    }
}
