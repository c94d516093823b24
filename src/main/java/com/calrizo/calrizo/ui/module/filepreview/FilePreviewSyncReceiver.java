/*
 * Acts both as the broadcast receiver and as the sync controller of the preview screen.
 * syncFileList sends a start intent carrying this class's filter string to the file-list sync
 * service. onReceive drops every answer not tagged with that same filter and forwards the rest to
 * all registered callbacks. onStart must run before any broadcast can arrive, and cancel removes
 * that registration.
 */
package com.calrizo.calrizo.ui.module.filepreview;

import static com.calrizo.calrizo.file2.FileListUtils.forEach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.synchronize.filesync.FileNameSource;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;
import com.calrizo.calrizo.domain.SyncProgress;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The preview screen's SyncController: asks the file-list sync service to sync the previewed
 * file's module (content folder) and hands the service's answers, tagged with this screen's
 * filter, to its SyncCallbacks.
 */
public class FilePreviewSyncReceiver extends BroadcastReceiver implements SyncController {

    private static final String FILTER = "com.calrizo.calrizo.SYNC_FILES_FILTER_preview";

    /**
     * A set, so adding the same callback twice keeps one entry, and the order in which callbacks
     * are called is not fixed.
     */
    private final Set<SyncCallback> listeners = new HashSet<>();
    private final BroadcastManager broadcaster;
    private ReceiverRegistration registration;

    public FilePreviewSyncReceiver(BroadcastManager broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public void onStart() {
        // The registration listens for the actions FileNameSource lists, which the supplier
        // collects into a fresh set.
        registration = broadcaster.createRegistration(() -> new HashSet<>(new FileNameSource().getActions()));
        registration.register(this);
    }

    @Override
    public void cancel() {
        broadcaster.unregister(registration);
    }

    @Override
    public void syncFileList(int moduleId) {
        // The module extra is an integer list, so the single id is wrapped in one; the filter
        // extra is what onReceive later expects to find in the answers.
        ArrayList<Integer> moduleIds = new ArrayList<>();
        moduleIds.add(moduleId);
        IntentBuilder builder = broadcaster.intentFor("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST");
        builder.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", FILTER);
        builder.putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1);
        builder.putIntegerArrayList("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleIds);
        builder.start();
    }

    @Override
    public void refreshFileList(int moduleId) {
        syncFileList(moduleId);
    }

    @Override
    public void handleIntent(Intent payload) {
        broadcaster.stopService(payload);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Answers tagged with any other filter, and those without the extra, compare unequal and
        // are ignored.
        if (!FILTER.equals(intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER"))) {
            return;
        }
        String action = intent.getAction();
        if ("com.calrizo.calrizo.ACTION_START_FILE_LIST_SYNC".equals(action)) {
            forEach(listeners, SyncCallback::requestSync);
        } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
            SyncProgress progress = intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS");
            // A progress broadcast without its parcel is skipped instead of passing null to the
            // listeners.
            if (progress != null) {
                forEach(listeners, listener -> listener.onSyncResult(progress));
            }
        } else if ("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC".equals(action)) {
            forEach(listeners, SyncCallback::onSyncFinished);
        } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
            Bundle extras = intent.getExtras();
            // Only failures tagged for the file-list sync are forwarded; when the throwable extra
            // is missing, the listeners receive null.
            if (extras != null && "SYNCHRONIZE_FILE_LIST".equals(extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
                forEach(listeners, listener -> listener.onSyncError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
            }
        }
    }

    @Override
    public void addListener(SyncCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(SyncCallback listener) {
        listeners.remove(listener);
    }
}
