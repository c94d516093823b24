/*
 * Drives the module overview screen by turning ModuleLoader callbacks and ModuleFeatures streams
 * into ModuleOverviewView calls. onFinish registers with the loader, subscribes to the feature,
 * loading and error streams on the io scheduler with delivery on the Android main thread, then
 * asks features to refresh this module; cancel removes the listener and disposes those
 * subscriptions. Module name, type and flags are read from RealmQueries on every call, while the
 * page index is written back through the repository.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleFeaturesDb;
import com.calrizo.calrizo.modulefeatures.ModuleFeatures;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepository;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.ui.module.files.base.ModulePresenter;
import com.calrizo.calrizo.ui.module.loading.LoadingState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class ModuleOverviewPresenter extends ModulePresenter
    implements ModuleOverviewContract, ModuleLoadCallbacks {

  private final FileModel file;
  private final int sectionId;
  private final int moduleId;
  private final ModuleOverviewView view;
  private final ModuleFeatures features;
  private final ModuleDbRepository repository;
  private final AppSettings settings;
  private final ModuleLoader loader;
  /**
   * Created anew in each onFinish and disposed in cancel, so cancel expects onFinish to have run
   * first.
   */
  private CompositeDisposable disposables;
  private final LoadingState loadingState;

  ModuleOverviewPresenter(
      ModuleOverviewView view,
      ModuleLoader loader,
      ModuleDbRepository repository,
      AppSettings settings,
      ModuleFeatures features,
      int moduleId,
      int sectionId,
      FileModel file,
      LoadingState loadingState) {
    super(view, moduleId);
    this.view = view;
    this.loader = loader;
    this.repository = repository;
    this.settings = settings;
    this.features = features;
    this.moduleId = moduleId;
    this.sectionId = sectionId;
    this.file = file;
    this.loadingState = loadingState;
  }

  /**
   * The emitted value is not inspected: any emission of the features stream tells the view to
   * build the pages.
   */
  private void onModuleLoaded(ModuleFeaturesDb moduleFeaturesDb) throws Exception {
    view.showPages();
  }

  /**
   * Mirrors the loading stream onto the view's refresh indicator: true shows it, false hides it.
   */
  private void onElearningLoaded(Boolean loading) throws Exception {
    if (loading) {
      view.showRefreshing();
    } else {
      view.hideRefreshing();
    }
  }

  @Override
  public boolean isSection() {
    // Assumes a module exists for moduleId; getPageIndex is the only query here that tolerates a
    // missing one.
    return RealmQueries.getModuleById(moduleId).isSection();
  }

  @Override
  public void onFinish() {
    disposables = new CompositeDisposable();
    // The presenter is added as a listener before onStart, so it is already registered when the
    // loader begins reporting.
    loader.addListener(this);
    loader.onStart();

    disposables.add(
        features.observeFeatures()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onModuleLoaded));

    disposables.add(
        features.observeLoading()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onElearningLoaded));

    disposables.add(features.observeErrors().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe());

    // The refresh is requested only after all three subscriptions are attached, so emissions it
    // triggers find the subscribers in place.
    features.refresh(moduleId);
  }

  @Override
  public FileModel getFile() {
    return file;
  }

  @Override
  public String getType() {
    return RealmQueries.getModuleById(moduleId).getType();
  }

  @Override
  public void cancel() {
    // The loader is stopped and this presenter detached before the stream subscriptions are
    // disposed; the isDisposed check skips disposing again on a repeated cancel.
    loader.cancel();
    loader.removeListener(this);
    if (!disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  @Override
  public int getIndex() {
    return sectionId;
  }

  @Override
  public void onError(Throwable e) {
    view.showError();
  }

  @Override
  public void onLoadStarted() {
    view.showContent();
  }

  @Override
  public void onLoadFinished() {
    view.refresh();
    view.showError();
    loadingState.setLoading(true);
  }

  @Override
  public int getPageIndex() {

    // A missing module or a negative stored index gives 0: a stored -1 returns 0, a stored 3
    // returns 3.
    ModuleDb module = RealmQueries.getModuleById(moduleId);
    if (module != null && module.getPageIndex() >= 0) {
      return module.getPageIndex();
    }
    return 0;
  }

  public String getTitle() {
    return getModule().getModuleName();
  }

  @Override
  public void updateTitle() {
    // The title comes from the base presenter's getModule(), then a new loader pass starts, whose
    // outcome arrives through onLoadStarted, onLoadFinished or onError.
    view.setTitle(getTitle());
    loader.loadModule(moduleId);
  }

  @Override
  public boolean isAdmin() {
    // Admin status is the app-wide group-feature setting, not a per-module flag.
    return settings.isGroupFeatureEnabled();
  }

  @Override
  public String getModuleName() {
    return RealmQueries.getModuleById(moduleId).getModuleName();
  }

  @Override
  public boolean isElearning() {
    return RealmQueries.getModuleById(moduleId).isELearning();
  }

  @Override
  public void setPageIndex(int scrollY) {
    // Any failure in the lookup or the save is logged and swallowed, so the caller never receives
    // a storage error.
    try {
      // Looks the module up through getModuleId(), not the moduleId field the other queries use.
      ModuleDb module = RealmQueries.getModuleById(getModuleId());
      if (module != null) {
        module.setPageIndex(scrollY);
        repository.save(module);
      }
    } catch (Throwable t) {
      Timber.e(t, "Couldn't save module page");
    }
  }
}
