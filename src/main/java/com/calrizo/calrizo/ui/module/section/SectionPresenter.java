/*
 * Drives a module section screen by holding a fixed module id and a changeable selected section
 * id, answering questions about that section or its module through RealmQueries, and pushing
 * results to SectionView. onFinish registers with the navigator and subscribes to the loading
 * state, and onSectionDataChanged loads the selected section through SectionRepository on an IO
 * thread and shows it on the main thread. Every subscription goes into one CompositeDisposable.
 * onCancel with a null intent clears it and keeps it reusable, while cancel disposes it for good
 * and unregisters from the navigator.
 */
package com.calrizo.calrizo.ui.module.section;

import android.content.Intent;

import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.domain.interactor.module.SectionRepository;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;
import com.calrizo.calrizo.ui.module.loading.LoadingState;
import com.calrizo.calrizo.ui.module.loading.model.LoadingStateValue;
import com.calrizo.raumgestalter.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SectionPresenter
    implements SectionsPresenter, SectionsView,
        ProgressDialogController.CancelCallback {
  private final SectionView view;
  private final SectionsNavigator router;
  private final AppSettings syncManager;
  private final LoadingState progressLoader;
  private final FileModel fileModel;

  private final int moduleId;
  /**
   * Changed only by selectSection and read by every check on the selected section.
   */
  private int sectionId;

  private final SectionRepository sectionRepository;
  /**
   * Once cancel disposes this composite, RxJava disposes any disposable added later at once, so no
   * load can run after cancel.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  SectionPresenter(
          SectionView view,
          int moduleId,
          int sectionId,
          FileModel fileModel,
          SectionsNavigator router,
          AppSettings syncManager,
          SectionRepository sectionRepository,
          LoadingState progressLoader) {
    this.view = view;
    this.moduleId = moduleId;
    this.router = router;
    this.syncManager = syncManager;
    this.sectionId = sectionId;
    this.fileModel = fileModel;
    this.sectionRepository = sectionRepository;
    this.progressLoader = progressLoader;
  }

  private void onSectionLoaded(SectionInfoDb section) throws Exception {
    view.showSection(section);
    view.refreshData();
  }

  private void onSectionLoadError(Throwable throwable) throws Exception {
    view.showTab(R.string.error);
    view.refreshData();
  }

  /**
   * A null lookup result is turned into an error, so subscribers see either the section or onError
   * and never a null item.
   */
  private void loadSectionInto(int sectionId, ObservableEmitter<SectionInfoDb> emitter)
      throws Exception {
    try {
      final SectionInfoDb sectionById = sectionRepository.getSectionById(sectionId);
      if (sectionById == null) {
        throw new Throwable("Failed completing section");
      }
      emitter.onNext(sectionById);
    } catch (Throwable throwable) {
      Timber.e(throwable, "Error completing section");
      if (!emitter.isDisposed()) {
        emitter.onError(throwable);
      }
    }

    // After onError the create emitter reports itself disposed, so this check skips onComplete on
    // the error path and completes only after a successful emission.
    if (!emitter.isDisposed()) {
      emitter.onComplete();
    }
  }

  private void onProgress(LoadingStateValue loadingStateValue)
      throws Exception {
    // Only a true value shows progress, and a false value leaves the view unchanged.
    if (loadingStateValue.value) {
      view.showProgress();
    }
  }

  private Observable<SectionInfoDb> loadSection(int sectionId) {
    // subscribeOn(io) makes the repository lookup in loadSectionInto run on an IO thread.
    return Observable.<SectionInfoDb>create(emitter -> loadSectionInto(sectionId, emitter))
        .subscribeOn(Schedulers.io());
  }

  private ModuleDb getModule() {
    // Returns null when no module has this id, and every caller checks for that.
    return RealmQueries.getModuleById(moduleId);
  }

  private void showPleaseWait(Disposable disposable) throws Exception {
    view.showErrorRes(R.string.please_wait);
    // Hands the view this presenter as the cancel callback with no intent, so cancelling leads to
    // the null branch of onCancel.
    view.onModuleResult(this, null);
  }

  private void showLoadError(Throwable throwable) throws Exception {
    view.showTab(R.string.error);
  }

  @Override
  public int getSelectedSectionId() {
    return sectionId;
  }

  @Override
  public FileModel getCurrentFile() {
    return fileModel;
  }

  @Override
  public SectionInfoDb findSection(int sectionId) {
    return RealmQueries.getSectionInfo(sectionId);
  }

  @Override
  public void onCancel(Intent intent) {
    // With a null intent, pending loads are dropped with clear rather than dispose so later loads
    // still work, and the stored section is shown again from Realm.
    if (intent == null) {
      disposables.clear();
      view.refreshData();
      view.showSection(findSection(getSelectedSectionId()));
    } else {
      router.startActivityIntent(intent);
    }
  }

  @Override
  public void selectSection(int sectionId) {
    // Stores the id only and loads nothing, so onSectionDataChanged must follow for the view to
    // show the new section.
    this.sectionId = sectionId;
  }

  @Override
  public boolean isContentAvailable() {
    ModuleDb module = getModule();
    if (module != null) {
      return module.isSection();
    }
    // An unknown module counts as having no section content.
    return false;
  }

  @Override
  public boolean isRestricted() {
    // This check and the others on the selected section below return false when no section has the
    // stored id.
    SectionInfoDb info = findSection(getSelectedSectionId());
    if (info == null) {
      return false;
    }
    return info.isELearningType();
  }

  @Override
  public ArrayList<SectionInfoDb> getSections() {
    return new ArrayList<>(RealmQueries.getModuleSections(moduleId));
  }

  @Override
  public void onFinish() {
    // Registers this presenter with the navigator so that it can be removed again in cancel.
    router.addListener(this);
    router.onStart();
    router.navigateToSection(moduleId);
    // Progress updates are delivered on the main thread, which is where onProgress touches the
    // view.
    disposables.add(
        progressLoader
            .observeState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::onProgress)
            .subscribe());
  }

  @Override
  public int getModuleId() {
    return moduleId;
  }

  @Override
  public void onResumed() {
    router.closeScreen();
  }

  @Override
  public void cancel() {
    router.cancel();
    router.removeListener(this);
    // The check keeps dispose from being called on an already disposed composite when cancel runs
    // twice.
    if (!disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  @Override
  public boolean canAccess() {
    SectionInfoDb info = findSection(getSelectedSectionId());
    if (info == null) {
      return false;
    }
    return info.isPublished();
  }

  @Override
  public void prepareSync() {
    // The navigator is moved to this module only when no sync is running, and otherwise the user
    // sees the sync in progress message.
    if (!syncManager.isInSync()) {
      router.setPagePosition(moduleId);
    } else {
      view.showTab(R.string.sync_in_progress_message);
    }
  }

  @Override
  public void showError(Throwable e) {
    view.showEmpty();
    view.setLoading(false);
    // Same steps as showEmptyState, with an added error item that wraps the throwable and the
    // failed sync message.
    view.showItem(new ErrorMessage(e, R.string.failed_sync_file_list));
    view.refreshData();
  }

  @Override
  public void showLoading() {
    view.showEmpty();
    view.setLoading(false);
    view.refreshData();
  }

  @Override
  public void onSectionDataChanged() {
    // For a selected id of 5 the filter passes, please wait is shown, loadSection(5) runs on IO
    // and onSectionLoaded shows the section on the main thread. For -1 nothing is emitted and
    // neither handler runs. Errors from loadSection come after doOnError, so they skip
    // showLoadError and reach onSectionLoadError.
    Disposable disposable = Observable.just(getSelectedSectionId())
        .filter(integer -> integer != -1)
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(this::showPleaseWait)
        .doOnError(this::showLoadError)
        .flatMap(this::loadSection)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onSectionLoaded, this::onSectionLoadError);
    disposables.add(disposable);
  }

  @Override
  public void showSectionData(SyncProgress sync) {
    view.showModuleDetails(sync);
  }

  @Override
  public boolean isPreview() {
    SectionInfoDb info = findSection(getSelectedSectionId());
    if (info == null) {
      return false;
    }
    return info.isQuizType();
  }

  @Override
  public void hideLoading() {
    view.hideLoading();
    view.showErrorRes(R.string.syncing_message);
    // Unlike showPleaseWait, this passes a sync file list intent, which onCancel would start
    // through the navigator.
    view.onModuleResult(this, IntentFactory.createSyncFileListIntent());
  }

  @Override
  public boolean isEnrolled() {
    boolean allow = false;
    try {
      // A missing module makes the call below throw, the empty catch swallows it, and the result
      // is false.
      ModuleDb module = RealmQueries.getModuleById(getModuleId());
      // The result is true when the module is either sequential or progress tracked.
      if (module.isSequentialSection()) {
        allow = true;
      } else if (module.isTrackProgressSection()) {
        allow = true;
      }
    } catch (Exception e) {

    }
    return allow;
  }

  @Override
  public boolean hasAccess() {
    SectionInfoDb info = findSection(getSelectedSectionId());
    if (info == null) {
      return false;
    }
    return info.isFileType();
  }

  @Override
  public boolean isNotesMode() {
    ModuleDb module = getModule();
    if (module == null) {
      return false;
    }
    return module.isELearning();
  }

  @Override
  public void showMessage(String message) {
    // The message string is used as the id of a file in Realm.
    FileModel file = RealmQueries.getFileById(message);
    view.showFile(file);
  }

  @Override
  public void showEmptyState() {
    view.showEmpty();
    view.setLoading(false);
    view.refreshData();
  }

  @Override
  public List<Integer> getNavigationIds() {
    ArrayList<SectionInfoDb> sections = getSections();
    // Keeps the order of getModuleSections and includes only sections accessible by module. For
    // example, sections 1, 2 and 3 with only 2 inaccessible give ids 1 and 3.
    if (FileListUtils.isEmptyCollection(sections)) {
      return new ArrayList<>();
    } else {
      List<Integer> ids = new ArrayList<>();
      for (SectionInfoDb next : sections) {
        if (next.isAccessibleByModule()) {
          ids.add(next.getId());
        }
      }
      return ids;
    }
  }

  @Override
  public boolean isOffline() {
    SectionInfoDb info = findSection(getSelectedSectionId());
    if (info == null) {
      return false;
    }
    return info.isCompletedByModule();
  }

  @Override
  public boolean canEdit() {
    SectionInfoDb info = findSection(getSelectedSectionId());
    if (info == null) {
      return false;
    }
    // This is the opposite of the accessibility flag, but it is still false when the section is
    // missing.
    return !info.isAccessibleByModule();
  }
}
