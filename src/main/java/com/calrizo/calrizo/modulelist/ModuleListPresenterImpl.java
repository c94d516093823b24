/*
 * Loads the user's modules page by page and feeds filter, search and loading state to the view.
 * loadModules runs fetchAllModules, which streams pages from emitModulePages on the io scheduler
 * and uses scan to gather them into one growing list. On completion it hands the full list to the
 * file cleaner. For each module on each page it also asks the grade book source for updates, and
 * it fetches the grades overview when an update is reported. onFinish binds the filter
 * controller's streams to the view, and all subscriptions share one composite that cancel
 * disposes.
 */
package com.calrizo.calrizo.modulelist;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.gradebook.GradeBookDataSource;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.domain.sync.modules.list.FileCleaner;
import com.calrizo.calrizo.domain.sync.modules.list.ModuleCache;
import com.calrizo.calrizo.domain.sync.modules.list.ModuleService;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.models.GetModulesRequest;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;
import com.calrizo.calrizo.search.util.SearchQueryBinder;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterController;
import com.calrizo.raumgestalter.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModuleListPresenterImpl implements ModuleListPresenter, SearchQueryBinder.SearchListener {
    private final FilterController filterState;
    private final FileCleaner fileCleaner;
    private final ModuleCache moduleCache;
    private final ModuleService moduleService;
    private final GradeBookDataSource moduleRepository;
    private final AppSettings appSession;
    private final AuthSession userPrefs;
    private final ModuleListView view;
    /**
     * Holds the filter streams, the search binding, each page fetch and each per-module update
     * check, so disposing it ends all of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by ModuleListPresenterInjector after construction rather than through the constructor;
     * getSearchQuery reads it.
     */
    AuthSession settings;

    ModuleListPresenterImpl(ModuleListView view, AuthSession userPrefs, AppSettings appSession, GradeBookDataSource moduleRepository, ModuleService moduleService, ModuleCache moduleCache, FileCleaner fileCleaner, FilterController filterState) {
        this.view = view;
        this.userPrefs = userPrefs;
        this.appSession = appSession;
        this.moduleRepository = moduleRepository;
        this.moduleService = moduleService;
        this.moduleCache = moduleCache;
        this.fileCleaner = fileCleaner;
        this.filterState = filterState;
    }

    /**
     * Receives the wrapper that mergeModuleUsers filled, so cleanup sees modules from every page.
     */
    private void onFetchSuccess(ModuleUserWrapper request) throws Exception {
        cleanUpFiles(request);
        view.hideLoading();
    }

    /**
     * Hides loading and shows a generic error message for any failure in the page stream.
     */
    private void onFetchError(Throwable exception) throws Exception {
        view.hideLoading();
        view.showItem(new ErrorMessage(exception, R.string.error));
    }

    private void onFetchStart(Disposable s) throws Exception {
        view.showLoading();
    }

    /**
     * Called through doOnError before onFetchError; it only hides loading, and the error message
     * is left to onFetchError.
     */
    private void onScanError(Throwable err) throws Exception {
        view.hideLoading();
    }

    /**
     * Catches any Throwable, so a failed cleanup is only logged and onFetchSuccess still hides the
     * loading indicator.
     */
    private void cleanUpFiles(ModuleUserWrapper request) {
        try {
            fileCleaner.cleanUp(request);
        } catch (Throwable throwable) {
            Timber.e(throwable, "failed cleaning up files");
        }
    }

    /**
     * Observable.create runs emitModulePages again for each subscriber, and only once one
     * subscribes.
     */
    private Observable<ModuleUserWrapper> fetchModules(String query) {
        return Observable.create(e -> emitModulePages(query, e));
    }

    // Requests module pages one after another and emits each page until the last one
    private void emitModulePages(String query, ObservableEmitter<ModuleUserWrapper> emitter) throws Exception {
        // Page numbers start at 1. The Integer.MAX_VALUE bound keeps currentPage++ from
        // overflowing, and the normal exit is the break below.
        int currentPage = 1;
        try {
            for (; currentPage < Integer.MAX_VALUE; currentPage++) {
                ModuleUserWrapper moduleWrapper = moduleService.getModules(new GetModulesRequest(query, getUserId(), currentPage));

                List<ModuleUser> modules = moduleWrapper.getModuleUsers();
                for (ModuleUser moduleUser : modules) {
                    // Only a true result from checkForUpdates passes the filter, so grades are
                    // fetched just for modules with updates. The empty error handler drops
                    // failures, so one module's error does not affect the others.
                    disposables.add(moduleRepository.checkForUpdates(moduleUser.getModule().getId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).filter(m -> m).flatMapObservable(refresh -> fetchModuleDetails(moduleUser, refresh)).subscribe(this::onModulesUpdated, e -> {
                    }));
                }
                // Each page is cached before it is emitted downstream.
                moduleCache.save(moduleWrapper);
                emitter.onNext(moduleWrapper);
                // For example, with a page count of 3 the loop requests pages 1, 2 and 3 and
                // breaks after 3; a page count of 0 or 1 stops after page 1.
                if (currentPage >= moduleWrapper.getPageCount()) {
                    break;
                }
            }
            // Completion and errors are sent only while the subscriber is still listening.
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        } catch (Throwable t) {
            Timber.e(t, "Error fetching modules");
            if (!emitter.isDisposed()) {
                emitter.onError(t);
            }
            // Unauthorized: finish the stream and drop all pending work
            if (t instanceof HttpErrorException && ((HttpErrorException) t).getStatusCode() == 401) {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
                // After a 401, disposing the shared composite also ends the filter streams, the
                // search binding and any per-module update checks.
                if (!disposables.isDisposed()) {
                    disposables.dispose();
                }
            }
        }
    }

    private void bindFilterStreams() {
        // An error in any filter stream is only logged through Timber.d.
        disposables.add(filterState.observeStatus().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(view::showFilter, Timber::d));
        disposables.add(filterState.observeSelectedTags().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(view::showTags, Timber::d));
        disposables.add(filterState.observeCount().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(view::updateFilterBadge, Timber::d));
    }

    private ObservableSource<GradesOverviewModel> fetchModuleDetails(ModuleUser moduleUser, Boolean newData) throws Exception {
        return moduleRepository.fetchGradesOverview(moduleUser.getModule().getId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Called with each scan result and replaces the holder's list with the accumulated one, so
     * after the last page it holds every module.
     */
    private void mergeModuleUsers(ModuleUserWrapper moduleUserWrapper, ModuleUserWrapper request) throws Exception {
        moduleUserWrapper.setModuleUsers(request.getModuleUsers());
        view.showTagPicker();
    }

    private void fetchAllModules() {
        String query = getSearchQuery();
        // This holder outlives the stream and is what onFetchSuccess receives on completion.
        // onFetchStart shows loading when the chain is subscribed.
        ModuleUserWrapper moduleUserWrapper = new ModuleUserWrapper(new ArrayList<>());
        // Accumulate the pages into one growing list
        Disposable subscription = fetchModules(query).subscribeOn(Schedulers.io()).scan((modulesListWrapper,
                                                                                        modulesWrapper) -> {
            // A new list is built at each step, so wrappers already emitted are not changed. For
            // example, pages of 2 and 3 modules emit lists of 2 and then 5.
            List<ModuleUser> modulesList = new ArrayList<>();
            modulesList.addAll(modulesListWrapper.getModuleUsers());
            modulesList.addAll(modulesWrapper.getModuleUsers());
            return new ModuleUserWrapper(modulesList);
        }).doOnSubscribe(this::onFetchStart).observeOn(AndroidSchedulers.mainThread()).doOnError(this::onScanError).subscribe(request -> mergeModuleUsers(moduleUserWrapper, request), this::onFetchError, () -> onFetchSuccess(moduleUserWrapper));

        // Adding the fetch to the shared composite lets cancel stop it along with everything else.
        disposables.add(subscription);
    }

    private void onModulesUpdated(GradesOverviewModel request) throws Exception {
        view.showTagPicker();
    }

    @Override
    public boolean hasActiveFilter() {
        return filterState.hasSelection();
    }

    /**
     * Calls getAuth0Client on settings, then returns the result of refreshAccessToken, which
     * fetchAllModules passes as the request query.
     */
    protected String getSearchQuery() {
        settings.getAuth0Client();
        return settings.refreshAccessToken();
    }

    @Override
    public void onFinish() {
        bindFilterStreams();
    }

    @Override
    public void cancel() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onQueryChanged(String query) {
        view.showMessage(query);
    }

    @Override
    public void bindSearchView(SearchView searchView) {
        Disposable subscription = SearchQueryBinder.bind(searchView, this);
        disposables.add(subscription);
    }

    @Override
    public void loadModules() {
        fetchAllModules();
    }

    @Override
    public int getUserId() {
        // Returns -1 when the session has no user id; otherwise it unboxes the stored value.
        if (userPrefs.getUserId() == null) {
            return -1;
        }
        return userPrefs.getUserId();
    }

    @Override
    public boolean isPremiumUser() {
        // Reports whether module tiles are enabled in AppSettings; the fragment uses this for the
        // adapter's image mode.
        return appSession.isModuleTilesEnabled();
    }

    @Override
    public void onError(Throwable throwable) {
        // A search binding error shows progress with the generic error string.
        view.showProgress(R.string.error);
    }

    @Override
    public void saveTag(ModuleTagsDb tag) {
        filterState.addTag(tag);
    }

    @Override
    public String buildModuleUrl(ModuleDb module) {
        // Returns an empty string when no file path is stored.
        FilePathDb filePath = RealmQueries.getFirstFilePath();
        if (filePath == null)
            return "";

        // Locale.ROOT keeps the digits ASCII; for example, module id 42 gives the path /modules/42
        // under a host that starts with the stored subdomain.
        String url = String.format(Locale.ROOT, "/modules/%d", module.getId());
        return "https://" + filePath.getSubdomainName() + ".lms-portal.example" + url;
    }
}
