/*
 * Loads a section's e-learning metrics and sends them, a loading flag and toast messages to the
 * view on the main thread. Section data is read from the local store by id on each call; metrics
 * and course start come from the two repositories. All subscriptions live in one
 * CompositeDisposable: onFinish replaces it, loadData clears and refills it, and cancel disposes
 * it.
 */
package com.calrizo.calrizo.ui.module.section2;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.domain.ToastMessage;
import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepository;
import com.calrizo.calrizo.domain.elearning.repository.metrics.MetricsRepository;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public class SectionPresenterImpl implements SectionPresenter
{

  private final ModuleDb module;
  private final ProgressRepository courseRepository;
  private final MetricsRepository metricsRepository;
  private final SectionView view;
  private final int sectionId;
  /**
   * Starts at false and replays its latest value, so each new subscriber in subscribeData gets the
   * current loading state at once.
   */
  private final BehaviorSubject<Boolean> loadingSubject;
  /**
   * A PublishSubject only delivers messages sent after a subscriber attaches.
   */
  private final PublishSubject<ToastMessage> resultSubject;
  private CompositeDisposable disposables;

  SectionPresenterImpl(SectionView view,
      ModuleDb module, int sectionId, MetricsRepository metricsRepository, ProgressRepository courseRepository)
  {
    this.disposables = new CompositeDisposable();
    this.view = view;
    this.module = module;
    this.sectionId = sectionId;
    this.metricsRepository = metricsRepository;
    this.courseRepository = courseRepository;

    loadingSubject = BehaviorSubject.createDefault(false);
    resultSubject = PublishSubject.create();
  }

  private SectionInfoDb getSection()
  {
    return RealmQueries.getSectionInfo(getSectionId());
  }

  private Observable<ToastMessage> resultObservable()
  {
    return resultSubject.hide();
  }

  private Observable<Boolean> loadingObservable()
  {
    return loadingSubject.hide();
  }

  private void subscribeData()
  {
    // Clearing disposes the previous subscriptions, including a pending course start, so repeated
    // loads do not stack duplicate observers.
    disposables.clear();

    disposables.add(
        resultObservable().subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showItem,
                throwable -> Timber.e(throwable, "Error showing toast")));

    disposables.add(
        loadingObservable().subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showLoading,
                throwable -> Timber.e(throwable, "Error showing loading indicator")));

    // Loading turns true when the metrics stream is subscribed and false once it completes, fails
    // or is disposed.
    disposables.add(
        metricsRepository.getSectionMetrics(sectionId)
            .doOnSubscribe(this::onSubscribed)
            .doFinally(this::onFinally)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::showMetrics, e ->
                Timber.e(e, "Error getting metrics for section")));
  }

  private void onSubscribed(Disposable disposable) throws Exception
  {
    loadingSubject.onNext(true);
  }

  private void onFinally() throws Exception
  {
    loadingSubject.onNext(false);
  }

  @Override
  public void onFinish()
  {
    // A disposed CompositeDisposable at once disposes anything added later, so it is replaced with
    // a fresh one.
    disposables.dispose();
    disposables = new CompositeDisposable();
    SectionInfoDb section = getSection();
    if (section != null)
    {
      // Shows metrics built from the stored section's course import job id before any repository
      // data arrives.
      view.showMetrics(new ElearningMetrics(section.getCourseImportJobId()));
    }
  }

  @Override
  public int getModuleId()
  {
    // -1 when no module was supplied.
    return module == null ? -1 : module.getId();
  }

  @Override
  public void cancel()
  {
    // Disposes the set without replacing it, unlike onFinish.
    if (!disposables.isDisposed())
    {
      disposables.dispose();
    }
  }

  @Override
  public int getSectionId()
  {
    return sectionId;
  }

  @Override
  public boolean isPublished()
  {
    // A section missing from the store counts as published; when it exists the lookup runs twice.
    return getSection() == null || getSection().isPublished();
  }

  @Override
  public void loadData()
  {
    subscribeData();
  }

  @Override
  public String getTitle()
  {
    String moduleName = module != null ? module.getModuleName() : "";
    SectionInfoDb section = getSection();
    // Prefers the stored section's name, then the module name, then an empty string when there is
    // no module.
    return section != null ? section.getName() : moduleName;
  }

  @Override
  public void importCourse(io.reactivex.functions.Consumer<String> onLink)
  {
    // The start is tracked in the shared set, so a later loadData or cancel disposes it if it is
    // still pending.
    disposables.add(courseRepository.startCourse(sectionId, onLink));
  }


}
