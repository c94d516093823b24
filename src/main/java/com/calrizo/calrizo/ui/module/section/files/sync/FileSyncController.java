/*
 * Routes file-sync broadcasts and section navigation events to the file-list views registered with
 * it, on top of the handling inherited from FileSyncReceiver. Every view passed to addListener
 * also goes to the superclass. Views that are SectionView instances are kept in a local set, which
 * receives badge-sync progress, errors, list clearing and finishAction. onReceive handles
 * broadcasts carrying the badge sync filter and passes all others to the superclass. launchIntent
 * maps cancel and sync-list actions onto the stores and broadcaster inherited from the superclass.
 */
package com.calrizo.calrizo.ui.module.section.files.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.ui.module.filelist.FileListView;
import com.calrizo.calrizo.ui.module.files.list.sync.FileSyncReceiver;
import com.calrizo.calrizo.ui.module.section3.SectionFlow;
import com.calrizo.calrizo.ui.module.section3.SectionView;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class FileSyncController extends FileSyncReceiver implements SectionFlow {

    /**
     * Only SectionView views are tracked here; every view still goes to the superclass in addListener
     * and removeListener.
     */
    private final Set<SectionView> listeners = new HashSet<>();

    /**
     * Checked by onBackPressed; launchIntent resets it to null when a sync-list action arrives.
     */
    private Intent lastIntent = null;

    FileSyncController(BroadcastManager broadcastManager, ServiceSettings serviceSettings, AppSettings appSettings) {
        super(broadcastManager, serviceSettings, appSettings);
    }

    @Override
    protected int getFolderType() {
        return 1;
    }

    /**
     * Only failures tagged SYNCHRONIZE_FILE_BADGE reach the views. The throwable is read from the
     * EXTRA_THROWABLE serializable extra, so showError receives null when that extra is absent.
     */
    private void notifySyncFailure(Bundle extras) {
        String type = extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG");
        if ("SYNCHRONIZE_FILE_BADGE".equals(type)) {
            FileListUtils.forEach(listeners, listener -> listener.showError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
        }
    }

    @Override
    public void addListener(FileListView v) {
        super.addListener(v);
        if (v instanceof SectionView) {
            listeners.add((SectionView) v);
        }
    }


    @Override
    public void removeListener(FileListView v) {
        super.removeListener(v);
        if (v instanceof SectionView) {
            listeners.remove(v);
        }
    }


    @Override
    public void launchIntent(Intent intent) {
        // Cancel only sets the delete-canceled flag. The sync-list action clears lastIntent and
        // the in-sync flag, stops the service for that intent and tells each tracked view to
        // finish its action. Any other action is ignored.
        if ("com.calrizo.calrizo.REQUEST_ACTION_CANCEL".equals(intent.getAction())) {
            fileListStore.edit(model -> model.setDeleteCanceled(true));
        }else if("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST".equals(intent.getAction())){
            FileSyncController.this.lastIntent = null;
            fileActionStore.edit(model -> model.setInSync(false));
            broadcaster.stopService(intent);
            FileListUtils.forEach(listeners, FileListView::finishAction);
        }
    }

    @Override
    public void onSortChanged(int id) {
    }

    @Override
    public void onModuleChanged(int module) {
    }

    @Override
    public void cancel() {
        // Only unregisters syncHandle from the broadcaster; tracked views stay in the set.
        broadcaster.unregister(syncHandle);
    }


    @Override
    public void onBackPressed() {
        if (lastIntent == null) {
            return;
        }
        FileListUtils.forEach(listeners, FileListView::clearList);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing answer filter defaults to root, which never equals the badge filter, so such
        // broadcasts go to the superclass.
        String intentFilter = intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") == null ? "root" : intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
        // Badge sync broadcasts are handled here, all others by the file list receiver.
        if (intentFilter.equals("com.calrizo.calrizo.SYNC_FILES_BADGE_FILTER_CON")) {
            if ("com.calrizo.calrizo.ACTION_START_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::showProgress);
            } else if ("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC".equals(action)) {
                FileListUtils.forEach(listeners, FileListView::hideProgress);
            } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
                Bundle extras = intent.getExtras();
                // A failure broadcast without extras throws NullPointerException here, before
                // notifySyncFailure reads any tag.
                Objects.requireNonNull(extras);
                notifySyncFailure(extras);
            }
        } else {
            super.onReceive(context, intent);
        }
    }
}
