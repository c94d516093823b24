/*
 * Drives the module sync as a fixed chain over the loader: module details, then the file list,
 * then the schedule, then participants. Each step's success or failure callback starts the next
 * step, so a failure does not stop the chain. Failures set hasError, and the final participants
 * callback reports the overall result. onFinish must run first to register this presenter with the
 * loader and pass the module id, and cancel undoes that registration. Separately, startSync asks
 * the grade book whether to show the grades link, and the tab getters read settings and stored
 * module features.
 */
package com.calrizo.calrizo.ui.module.more;

import android.content.Intent;
import android.view.View;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleFeaturesDb;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.gradebook.GradeBookDataSource;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;
import com.calrizo.raumgestalter.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class MorePresenterImpl implements MorePresenter, MorePresenterView, ProgressDialogController.CancelCallback {
    /**
     * Set by any failed step before the last one; onParticipantsLoaded reports it once and clears
     * it, and requestSync clears it before a new run.
     */
    private boolean hasError = false;
    private final int moduleId;
    private final GradeBookDataSource gradeBook;
    private final MoreFragmentView view;
    private final MoreLoader loader;
    private final AppSettings session;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    MorePresenterImpl(MoreFragmentView moreFragmentView, MoreLoader moreLoader, AppSettings appSettings, GradeBookDataSource gradeBookDataSource, int moduleId) {
        this.view = moreFragmentView;
        this.loader = moreLoader;
        this.session = appSettings;
        this.gradeBook = gradeBookDataSource;
        this.moduleId = moduleId;
    }

    @Override
    public void onModuleDetailsLoaded() {
        // Moves the chain on to the file list after the module details.
        this.loader.syncFileList(this.moduleId);
    }

    @Override
    public void onLoadingHidden() {
        this.view.refreshData();
    }

    @Override
    public void onModuleDetailsFailed(Throwable th) {
        this.hasError = true;
        this.view.showItem(new ErrorMessage(th));
        // A failed details load still continues to the file list sync.
        this.loader.syncFileList(this.moduleId);
    }

    @Override
    public void onCancel(Intent intent) {
        // Stops the current step and blocks the later chained steps until loadModuleDetails is
        // called again.
        this.loader.cancelLoading();
    }

    @Override
    public void onScheduleLoadStarted() {
        this.view.showTab(R.string.syncing_schedule_events_message);
    }

    @Override
    public void onModuleDetailsLoadStarted() {
        this.view.showErrorRes(R.string.syncing_module_details_message);
        this.view.onModuleResult(this, new Intent());
    }

    @Override
    public void onParticipantsLoadStarted() {
        this.view.showTab(R.string.syncing_participants_message);
    }

    @Override
    public void onScheduleFailed(Throwable th) {
        this.hasError = true;
        this.view.showItem(new ErrorMessage(th));
        // A failed schedule load still lets the participants load.
        this.loader.loadParticipants(this.moduleId);
    }

    @Override
    public void onFinish() {
        // The listener is added before onStart registers the receiver. setModuleId must run before
        // file sync replies arrive, because the receiver drops file replies whose module id
        // differs.
        this.loader.addListener(this);
        this.loader.onStart();
        this.loader.setModuleId(this.moduleId);
    }

    @Override
    public void startSync() {
        // Disposes the previous check so repeated resumes do not leave several checks running.
        this.subscriptions.clear();
        // Both callbacks ignore their argument and set details visibility from isGradeBookActive.
        this.subscriptions.add(this.gradeBook.hasGradingScheme(this.moduleId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> refreshVisibility(disposable)).observeOn(AndroidSchedulers.mainThread()).subscribe(hasScheme -> refreshVisibilityFromSync(hasScheme), e -> Timber.e(e, "Error checking grading scheme")));
    }

    /**
     * Reads the grade book's active flag for this module; the grades link is shown only when it is
     * true.
     */
    private boolean isGradeBookActive() {
        return this.gradeBook.isGradeBookActive(this.moduleId);
    }

    private void refreshVisibility(Disposable disposable) throws Exception {
        this.view.setDetailsVisibility(isGradeBookActive() ? View.VISIBLE : View.GONE);
    }

    private void refreshVisibilityFromSync(Boolean hasScheme) throws Exception {
        this.view.setDetailsVisibility(isGradeBookActive() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScheduleLoaded() {
        this.loader.loadParticipants(this.moduleId);
    }

    @Override
    public void cancel() {
        // Unregisters the receiver, removes this presenter from it and disposes the grading check,
        // undoing onFinish and startSync.
        this.loader.cancel();
        this.loader.removeListener(this);
        this.subscriptions.clear();
    }

    @Override
    public void onParticipantsLoaded() {
        this.view.refreshData();
        // For example, if the file sync failed but the participants loaded, this shows
        // failed_sync_module once and resets the flag for the next run.
        if (this.hasError) {
            this.view.showProgress(R.string.failed_sync_module);
            this.hasError = false;
        }
    }

    @Override
    public void onParticipantsFailed(Throwable th) {
        // The flag is cleared here because the error shown below already carries
        // failed_sync_module.
        this.hasError = false;
        this.view.refreshData();
        this.view.showItem(new ErrorMessage(th, R.string.failed_sync_module));
    }

    @Override
    public void requestSync() {
        // While settings report a sync in progress, only a toast is shown; otherwise the chain
        // starts at the module details.
        if (!this.session.isInSync()) {
            this.hasError = false;
            this.loader.loadModuleDetails(this.moduleId);
            return;
        }
        this.view.showSyncInProgress();
    }

    @Override
    public void onFilesSyncFailed(Throwable th) {
        this.hasError = true;
        this.view.showEmpty();
        this.view.showItem(new ErrorMessage(th));
        this.loader.loadSchedule(this.moduleId);
    }

    @Override
    public void onFilesSynced() {
        // The file sync continues to the schedule whether it succeeds or fails.
        this.view.showEmpty();
        this.loader.loadSchedule(this.moduleId);
    }

    @Override
    public void onProgressUpdated(SyncProgress syncProgress) {
        this.view.showModuleDetails(syncProgress);
    }

    @Override
    public void onFilesSyncStarted() {
        this.view.hideLoading();
        this.view.showTab(R.string.syncing_file_list_message);
    }

    @Override
    public int getCollaborationTabVisibility() {
        // VISIBLE only when the collaboration tab feature is enabled in settings and the module's
        // stored features include the tab; otherwise GONE.
        ModuleFeaturesDb moduleFeatures = RealmQueries.getOrCreateModuleFeatures(this.moduleId);
        return this.session.isCollaborationTabFeatureEnabled() && moduleFeatures.isHasCollaborationTab() ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getParticipantTabVisibility() {
        String participantTab = this.session.getParticipantTab();
        ModuleFeaturesDb moduleFeatures = RealmQueries.getOrCreateModuleFeatures(this.moduleId);
        // "active".equals tolerates a null setting. For example, a setting of "inactive" gives
        // GONE even when the module has a participant tab.
        return "active".equals(participantTab) && moduleFeatures.isHasParticipantTab() ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onNodeConflict(String nodeId) {
        // Looks up the conflicting file by its node id and passes it to the view.
        FileModel file = RealmQueries.getFileById(nodeId);
        this.view.showFile(file);
    }
}
