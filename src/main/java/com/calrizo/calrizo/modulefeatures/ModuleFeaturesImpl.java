/*
 * Fetches a module's features on demand and publishes the outcome through three subjects that
 * callers read as streams. refresh runs the request on the IO scheduler and delivers results on
 * the Android main thread. Loading turns true on subscribe and false once the request ends,
 * whether it succeeds, fails or is disposed. A success becomes the current features and a failure
 * becomes an ErrorMessage, and the observe methods return hidden views of the subjects.
 */
package com.calrizo.calrizo.modulefeatures;

import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.data.realmmodels.ModuleFeaturesDb;
import com.calrizo.calrizo.group.api.modulefeatures.ModuleFeaturesApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class ModuleFeaturesImpl implements ModuleFeatures {

  private final ModuleFeaturesApi api;

  /**
   * BehaviorSubjects replay their latest value, so late observers get the last features and the
   * current loading flag, which is false before any refresh. The error PublishSubject reaches only
   * the observers subscribed when an error occurs.
   */
  BehaviorSubject<ModuleFeaturesDb> featuresSubject = BehaviorSubject.create();
  BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);
  PublishSubject<ErrorMessage> errorSubject = PublishSubject.create();

  public ModuleFeaturesImpl(
      ModuleFeaturesApi api
  ) {
    this.api = api;

  }

  @Override
  public void refresh(int moduleId) {
    api.getModuleFeatures(moduleId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onLoadStarted)
        .doFinally(this::onLoadFinished)
        .doOnError(this::onLoadFailed)
        .doOnSuccess(featuresSubject::onNext)
        .subscribe();
  }


  @Override
  public Observable<ModuleFeaturesDb> observeFeatures() {
    return featuresSubject.hide();
  }

  @Override
  public Observable<Boolean> observeLoading() {
    return loadingSubject.hide();
  }

  @Override
  public Observable<ErrorMessage> observeErrors() {
    return errorSubject.hide();
  }

  private void onLoadStarted(io.reactivex.disposables.Disposable disposable) throws Exception {
    loadingSubject.onNext(true);

  }

  private void onLoadFinished() throws Exception {
    loadingSubject.onNext(false);
  }

  private void onLoadFailed(Throwable throwable) throws Exception {
    errorSubject.onNext(new ErrorMessage(throwable));
  }

}
