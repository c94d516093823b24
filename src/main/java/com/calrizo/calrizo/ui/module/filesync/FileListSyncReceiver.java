/*
 * Relays file-list sync broadcasts to the registered SectionsView listeners, and starts or stops
 * that sync on request. onStart registers this receiver for the actions FileNameSource reports,
 * and cancel unregisters it. Between those calls, onReceive passes on only intents whose answer
 * filter, module id and folder type match this instance's state, so navigateToSection must set the
 * module id first. setPagePosition sends the request that carries the matching filter and folder
 * type 1. pendingIntent holds the last matching intent while a sync runs and is cleared on end,
 * failure or a stop request; closeScreen reads it.
 */
package com.calrizo.calrizo.ui.module.filesync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.bg.synchronize.filesync.FileNameSource;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.ServiceSettings;
import com.calrizo.calrizo.ui.module.section.SectionsNavigator;
import com.calrizo.calrizo.ui.module.section.SectionsView;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.broadcast.ReceiverRegistration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Receives the file list sync broadcasts of one module and forwards them to the registered listeners.
 */
public class FileListSyncReceiver extends BroadcastReceiver implements SectionsNavigator {
  /**
   * A listener added twice is kept once, and each dispatch loops over all of them.
   */
  private final Set<SectionsView> listeners = new HashSet<>();
  private final BroadcastManager broadcastManager;
  private final ServiceSettings cancelRelay;
  private final AppSettings stateStore;

  /**
   * Sent with each sync request and compared in onReceive, so only replies to this receiver's
   * requests are handled.
   */
  private String answerFilter = "com.calrizo.calrizo.SYNC_FILES_FILTER";
  /**
   * Stays -1 until navigateToSection runs; onReceive defaults a missing module id extra to -2, so
   * an intent without one never matches.
   */
  private int moduleId = -1;
  /**
   * Non-null while a matching sync is in progress: set on every matching broadcast and cleared on
   * end, failure or a stop request.
   */
  private Intent pendingIntent = null;

  private ReceiverRegistration syncHandle;

  FileListSyncReceiver(
      BroadcastManager broadcastManager,
      ServiceSettings cancelRelay,
      AppSettings stateStore) {
    this.broadcastManager = broadcastManager;
    this.cancelRelay = cancelRelay;
    this.stateStore = stateStore;
  }

  private Set<String> collectSyncActions() {
    return new HashSet<>(new FileNameSource().getActions());
  }

  private void dispatchConflict(Intent intent) {
    // Listeners hear nothing unless the intent carries a node id.
    if (intent == null || intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID") == null) {
      return;
    }
    final String nodeId = intent.getStringExtra("com.calrizo.calrizo.EXTRA_NODE_ID");
    FileListUtils.forEach(listeners, listener -> listener.showMessage(nodeId));
  }

  private void dispatchFailure(Bundle extras) {
    // Only failures tagged SYNCHRONIZE_FILE_LIST reach the listeners, with the throwable read from
    // the extras.
    if (!"SYNCHRONIZE_FILE_LIST".equals(extras.getString("co.infinum.calrizo.EXTRA_FAILURE_TAG"))) {
      return;
    }
    FileListUtils.forEach(
        listeners, listener -> listener.showError((Throwable) extras.getSerializable("EXTRA_THROWABLE")));
  }

  private void dispatchProgress(Intent intent) {
    if (intent == null || intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS") == null) {
      return;
    }
    final SyncProgress progress = intent.getParcelableExtra("co.infinum.calrizo.EXTRA_PROGRESS");
    FileListUtils.forEach(listeners, listener -> listener.showSectionData(progress));
  }

  @Override
  public void addListener(SectionsView listener) {
    this.listeners.add(listener);
  }

  @Override
  public void removeListener(SectionsView listener) {
    this.listeners.remove(listener);
  }

  @Override
  public void startActivityIntent(Intent intent) {
    // A cancel request only sets the delete-canceled flag. A sync request stops the service with
    // that intent, clears the pending sync and the in-sync flag, and shows each listener its empty
    // state.
    if ("com.calrizo.calrizo.REQUEST_ACTION_CANCEL".equals(intent.getAction())) {
      cancelRelay.edit(prefs -> prefs.setDeleteCanceled(Boolean.TRUE));
    } else if ("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST".equals(intent.getAction())) {
      pendingIntent = null;
      stateStore.edit(prefs -> prefs.setInSync(Boolean.FALSE));
      this.broadcastManager.stopService(intent);
      FileListUtils.forEach(listeners, SectionsView::showEmptyState);
    }
  }

  @Override
  public void navigateToSection(int moduleId) {
    this.moduleId = moduleId;
  }

  @Override
  public void cancel() {
    broadcastManager.unregister(syncHandle);
  }

  /**
   * Requests a file-list sync for one module whose id is the given position; the filter and folder
   * type 1 are the values onReceive later requires on replies.
   */
  @Override
  public void setPagePosition(int position) {
    ArrayList<Integer> moduleIds = new ArrayList<>();
    moduleIds.add(position);

    IntentBuilder intent = this.broadcastManager.intentFor("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST");
    intent.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", answerFilter);
    intent.putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1);
    intent.putIntegerArrayList("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleIds);
    intent.start();
  }

  @Override
  public void onStart() {
    // The handle is kept so that cancel unregisters this same registration.
    ReceiverRegistration registration = broadcastManager.createRegistration(this::collectSyncActions);
    registration.register(this);
    syncHandle = registration;
  }

  @Override
  public void closeScreen() {
    // Listeners are told to hide loading only while a sync is pending.
    if (pendingIntent == null) {
      return;
    }

    FileListUtils.forEach(listeners, SectionsView::hideLoading);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // A missing filter becomes "root", which differs from the field's value, so broadcasts without
    // a filter are ignored.
    String answerFilter = intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER") == null
        ? "root"
        : intent.getStringExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER");
    int moduleId = intent.getIntExtra("com.calrizo.calrizo.EXTRA_MODULE_ID", -2);
    int folderType = intent.getIntExtra("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", -2);

    // Example: after navigateToSection(7), an intent with module id 7, folder type 1 and this
    // receiver's filter passes; module id 8 or folder type 2 returns here and changes no state.
    if (!this.answerFilter.equals(answerFilter) || this.moduleId != moduleId || folderType != 1) {
      return;
    }

    // Every matching action marks the sync pending first; the end and failure branches then clear
    // it again.
    pendingIntent = intent;
    if ("com.calrizo.calrizo.ACTION_START_FILE_LIST_SYNC".equals(action)) {
      FileListUtils.forEach(listeners, SectionsView::hideLoading);
    } else if ("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS".equals(action)) {
      this.dispatchProgress(intent);
    } else if ("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC".equals(action)) {
      pendingIntent = null;
      FileListUtils.forEach(listeners, SectionsView::showLoading);
    } else if ("com.calrizo.calrizo.ACTION_CONFLICT_FILE_LIST_SYNC".equals(action)) {
      dispatchConflict(intent);
    } else if ("co.infinum.calrizo.ACTION_FAILED".equals(action)) {
      pendingIntent = null;
      // requireNonNull throws if the failure intent has no extras at all.
      dispatchFailure(Objects.requireNonNull(intent.getExtras()));
    }
  }
}
