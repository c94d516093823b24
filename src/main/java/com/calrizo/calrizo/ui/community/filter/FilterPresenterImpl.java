/*
 * Loads the available filter groups on an io thread and merges in the selection the screen was
 * opened with. The result becomes the current selection, which the screen then edits. On success
 * the view hides progress and refreshes; on failure it shows an error and refreshes, with both
 * outcomes handled on the main thread. Every subscription goes into one CompositeDisposable that
 * cancel disposes.
 */
package com.calrizo.calrizo.ui.community.filter;

import com.calrizo.calrizo.community.filters.FiltersLoader;
import com.calrizo.calrizo.ui.community.filter.state.FilterGroup;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;
import com.calrizo.raumgestalter.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

@SuppressWarnings("all")
public class FilterPresenterImpl implements FilterPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final FilterView view;
    private final FiltersLoader repository;
    /**
     * The selection from the launching intent, merged into whatever the loader returns.
     */
    private FilterSelection initialFilter;
    /**
     * Starts as an empty placeholder. Edits made before loading finishes go into this placeholder
     * and are dropped when onFiltersLoaded swaps in the merged selection.
     */
    private FilterSelection currentFilter;

    FilterPresenterImpl(FilterView view, FiltersLoader repository, FilterSelection initialFilter) {
        this.view = view;
        this.repository = repository;
        this.initialFilter = initialFilter;
        this.currentFilter = new FilterSelection();
    }

    @Override
    public void loadFilters() {
        subscribeFilters();
    }

    private void subscribeFilters() {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // loadFilters, before the io work starts.
        Disposable disposable = fetchFilters()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(
                        filterState -> applyInitialFilter(filterState)
                )
                .doOnSubscribe(
                        subscription -> showLoading(subscription)
                )
                .doOnError(
                        error -> showErrorMessage(error)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        filterState -> onFiltersLoaded(filterState),
                        error -> onLoadFailed(error)
                );
        disposables.add(disposable);
    }

    private Observable<FilterSelection> applyInitialFilter(FilterSelection filterState) {
        return Observable.create(
                emitter -> emitMergedFilter(filterState, emitter)
        );
    }

    private void emitMergedFilter(FilterSelection filterState, ObservableEmitter emitter) throws Exception {

        try {
            // merge is called on the loaded selection itself, and that same instance is emitted.
            filterState.merge(initialFilter);
            emitter.onNext(filterState);
        } catch (Throwable e) {
            timber.log.Timber.e(e, "Error fetching filters");
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
        // After onError the emitter reports itself disposed, so onComplete fires only after a
        // successful onNext.
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    private Observable<FilterSelection> fetchFilters() {
        return Observable.create(
                emitter -> emitFetchedFilters(emitter)
        );
    }

    private void emitFetchedFilters(ObservableEmitter emitter) throws Exception {

        try {
            // The loader is called synchronously with null on the subscribing io thread, and its
            // single result is emitted.
            FilterSelection feed = repository.execute(null);
            emitter.onNext(feed);
        } catch (Throwable e) {
            timber.log.Timber.e(e, "Error fetching filters");
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    private void showLoading(Disposable subscription) throws Exception {
        view.showLoading();
    }

    private void showErrorMessage(Throwable error) throws Exception {
        view.showProgress(R.string.error);
    }

    private void onFiltersLoaded(FilterSelection filterState) throws Exception {
        // After this replacement, any object handed out earlier by getFilter is no longer the live
        // selection.
        setCurrentFilter(filterState);
        view.hideProgress();
        view.refreshData();
    }

    private void onLoadFailed(Throwable error) throws Exception {
        // On failure currentFilter remains the empty placeholder.
        view.showProgress(R.string.error);
        view.refreshData();
    }

    @Override
    public void selectFilter(FilterGroup filter) {
        currentFilter.setGroup(filter);
    }

    @Override
    public FilterSelection getFilterResult() {
        // Returns a copy, so the result intent is not changed by later edits.
        return currentFilter.copy();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void cancel() {
        // Once disposed, the CompositeDisposable immediately disposes anything added later, so a
        // loadFilters call after cancel delivers nothing.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public FilterSelection getFilter() {
        // Returns the live object, not a copy.
        return currentFilter;
    }

    @Override
    public void updateFilter(FilterGroup filter) {
        currentFilter.setGroup(filter);
    }

    private void setCurrentFilter(FilterSelection currentFilter) {
        this.currentFilter = currentFilter;
    }

    /**
     * Filter zurücksetzen
     */
    @Override
    public void resetFilter() {
        // Clears in place, so anyone holding the object from getFilter sees the cleared state too.
        currentFilter.clearAll();
    }
}
