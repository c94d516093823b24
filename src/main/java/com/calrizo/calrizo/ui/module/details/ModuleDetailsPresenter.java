/*
 * Drives the module details screen by fanning one refresh out to several independent loads and
 * pushing each result to the view on the main thread. refresh() asks the receiver to broadcast a
 * load request, whose start, end and failure come back through onStart, onSuccess and onError to
 * drive the refresh indicator and overview reload. It also starts Rx streams for e-learning
 * metrics, the meeting, grades and certificates, all held in one shared CompositeDisposable.
 * onFinish registers with the receiver and installs a fresh container, and cancel unregisters and
 * disposes it. The module and its responsibles are read synchronously from RealmQueries by
 * moduleId.
 */
package com.calrizo.calrizo.ui.module.details;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.elearning.ElearningMetricsSource;
import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepository;
import com.calrizo.calrizo.gradebook.GradeBookDataSource;
import com.calrizo.calrizo.translations.TranslationsRepository;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;
import com.calrizo.calrizo.zoom.ZoomMeetingSource;
import com.calrizo.raumgestalter.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import timber.log.Timber;

public class ModuleDetailsPresenter implements ModuleDetailsContract, ModuleDetailsListener {
    
    private final ModuleDetailsView view;
    private final ModuleDetailsReceiverContract receiver;
    private final ElearningMetricsSource metrics;
    private final ZoomMeetingSource zoomMeetings;
    private final ProgressRepository progress;
    private final AppSettings settings;
    private final GradeBookDataSource gradeBook;
    private final TranslationsRepository mapper;
    
    /**
     * Key for every Realm query, gradebook, meeting and metrics call, and the id sent in the load
     * broadcast.
     */
    private final int moduleId;
    
    /**
     * Starts at false, so any subscriber gets the current loading state at once; it is exposed
     * only through loadingState().
     */
    private final BehaviorSubject<Boolean> loadingSubject;
    /**
     * Delivers only errors emitted after a subscriber attaches; nothing is replayed.
     */
    private final PublishSubject<ErrorMessage> errorSubject;
    
    /**
     * Not final because onFinish replaces it, so the streams added by later refreshes are tracked
     * by the new container.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    
    ModuleDetailsPresenter(ModuleDetailsView view,
                           ModuleDetailsReceiverContract receiver,
                           ElearningMetricsSource metrics,
                           ZoomMeetingSource zoomMeetings,
                           ProgressRepository progress,
                           AppSettings settings,
                           GradeBookDataSource gradeBook,
                           TranslationsRepository mapper,
                           int moduleId) {
        this.view = view;
        this.receiver = receiver;
        this.metrics = metrics;
        this.zoomMeetings = zoomMeetings;
        this.progress = progress;
        this.settings = settings;
        this.gradeBook = gradeBook;
        this.mapper = mapper;
        
        this.moduleId = moduleId;
        
        loadingSubject = BehaviorSubject.createDefault(false);
        errorSubject = PublishSubject.create();
    }
    
    @Override
    public void onSuccess() {
        // Called when the receiver sees the end-of-load broadcast, so the overview is redrawn from
        // freshly stored data before the indicator stops.
        view.reloadOverview();
        view.hideRefreshing();
    }
    
    @Override
    public void onError(Throwable error) {
        // The throwable is wrapped with a screen-specific string resource and shown as an item,
        // and the indicator is stopped either way.
        view.showItem(new ErrorMessage(error, R.string.error_loading_module_details));
        view.hideRefreshing();
    }
    
    @Override
    public void onStart() {
        view.showRefreshing();
    }
    
    @Override
    public void onFinish() {
        // The listener is added before the receiver registers, so any broadcast delivered after
        // registration reaches this presenter.
        receiver.addListener(this);
        receiver.onStart();
        
        // A disposed CompositeDisposable disposes anything later added to it, so a new one is
        // needed after cancel for later loads to run.
        disposables = new CompositeDisposable();
        
    }
    
    @Override
    public void cancel() {
        // Unregistering first stops broadcasts before this presenter is removed from the
        // receiver's listeners.
        receiver.cancel();
        receiver.removeListener(this);
        
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
    
    @Override
    public List<Responsible> getResponsibles() {
        return RealmQueries.getModuleResponsibles(moduleId);
    }
    
    @Override
    public void refresh() {
        // The overview result arrives asynchronously through the receiver callbacks;
        // observeELearning runs before the other loads because its clear() would otherwise dispose
        // their just-added subscriptions.
        receiver.loadOverview(moduleId);
        observeELearning();
        loadZoomMeeting();
        loadGrades();
        loadCertificates();
    }
    
    @Override
    public void openElearning(io.reactivex.functions.Consumer<String> onLink) {
        // The subscription joins the shared container, so cancel (or the clear in
        // observeELearning) stops it.
        disposables.add(progress.observeProgress(moduleId, onLink));
    }
    
    @Override
    public boolean hasOverviewLayout() {
        return settings.isModuleTilesEnabled();
    }
    
    @Override
    public ModuleDb getModule() {
        return RealmQueries.getModuleById(moduleId);
    }
    
    private void loadCertificates() {
        // Runs on the io scheduler and delivers on the main thread; the certificates result is
        // handed to view.showResponsibles.
        disposables.add(gradeBook.getCertificates(moduleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(view::showResponsibles,
                        this::onCertificatesError));
    }
    
    /**
     * On failure the view receives null instead of data; the throwable is dropped.
     */
    private void onCertificatesError(Throwable e) throws Exception {
        view.showResponsibles(null);
    }
    
    /**
     * hasGradingScheme false makes filter complete empty, so showGrades is never called; true
     * switches to the continuous grade book stream, each emission translated by the mapper.
     */
    private void loadGrades() {
        // Only when the module has a grading scheme, observe its grade book and show the translated grades.
        disposables.add(gradeBook.hasGradingScheme(moduleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter(b -> b)
                .flatMapObservable(this::observeGradeBook)
                .map(mapper::translateGrades)
                .subscribe(view::showGrades,
                        this::onGradesError));
    }
    
    /**
     * A failure in either the scheme check, the grade book stream or the translation shows null
     * grades and ends the stream.
     */
    private void onGradesError(Throwable e) throws Exception {
        view.showGrades(null);
    }
    
    /**
     * The argument is ignored; by the filter in loadGrades it is only ever true.
     */
    private ObservableSource<GradesOverviewModel> observeGradeBook(Boolean hasGradingScheme) throws Exception {
        return gradeBook.observeGradeBook(moduleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    
    private void loadZoomMeeting() {
        // The meeting for this module is loaded once on io and shown on the main thread.
        disposables.add(zoomMeetings.getZoomMeeting(moduleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(view::showZoom,
                        this::onZoomMeetingError));
    }
    
    /**
     * On failure the view receives null instead of a meeting.
     */
    private void onZoomMeetingError(Throwable e) throws Exception {
        view.showZoom(null);
    }
    
    /**
     * getModule() is dereferenced directly, so the module must exist locally before refresh()
     * runs. Errors in these streams are handed to Timber.e with a message and are not shown in the
     * view.
     */
    private void observeELearning() {
        // clear() disposes every subscription already in the container but keeps it usable, so a
        // second refresh replaces the first refresh's streams instead of stacking duplicates; for
        // modules that are not e-learning nothing is cleared.
        if (getModule().isELearning()) {
            disposables.clear();
            // Error messages are shown as items in the view.
            disposables.add(errorStream().subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::showItem, e -> Timber.e(e, "Error showing toast")));
            disposables.add(loadingState().subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::setRefreshingState, e -> Timber.e(e, "Error showing loading indicator")));
            // Metrics keep arriving for as long as the source emits, each one redrawn by
            // showMetrics.
            disposables.add(metrics.observeMetrics(moduleId).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::showMetrics, e -> Timber.e(e, "Error getting metrics for module")));
            disposables.add(metrics.observeMetrics(moduleId).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::showMetrics, e -> Timber.e(e, "Error getting metrics for module")));
        }
    }
    
    private Observable<Boolean> loadingState() {
        // hide() returns a view that cannot be cast back to the subject, so callers can subscribe
        // but not emit.
        return loadingSubject.hide();
    }
    
    
    private Observable<ErrorMessage> errorStream() {
        return errorSubject.hide();
    }

    
}
