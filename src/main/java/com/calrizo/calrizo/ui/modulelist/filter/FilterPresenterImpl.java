/*
 * Holds the screen's working FilterState and mediates between the view and FilterController.
 * onFinish must run first: it creates both disposable containers, loads the saved state and the
 * selected tags into the view, and starts the tag search on the io scheduler, with results shown
 * on the main thread. Flag changes only replace the local state; nothing reaches the controller
 * until applyFilters hands it the state and the view's selected tags.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterController;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterState;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FilterPresenterImpl implements FilterPresenter {

    private final FilterController repository;
    private final FilterView view;
    private CompositeDisposable loadDisposable;
    private CompositeDisposable searchDisposable;

    private FilterState filterState = new FilterState();
    private String searchQuery = "";

    public FilterPresenterImpl(FilterView view, FilterController repository) {
        this.view = view;
        this.repository = repository;
    }

    private void searchModules() {
        searchDisposable.add(repository
              .searchTags(searchQuery)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(view::showSuggestions, Timber::e));
    }

    @Override
    public void applyFilters() {
        repository.update(filterState, view.getSelectedModules());
    }

    @Override
    public void resetFilters() {
        // Reset changes only the view and the local state; the controller keeps its old values
        // until applyFilters runs.
        filterState = new FilterState();
        view.showFilterState(filterState);
        view.showSelectedModules(new ArrayList<>());
        searchModules();
    }

    @Override
    public void onFinish() {
        // Both containers exist only after this call, so searchModules, resetFilters and cancel
        // depend on onFinish having run first.
        loadDisposable = new CompositeDisposable();
        searchDisposable = new CompositeDisposable();
        filterState = repository.getStatus();
        view.showFilterState(filterState);
        loadFilterModules();
        searchModules();
    }

    @Override
    public void cancel() {
        // A disposed CompositeDisposable also disposes anything added to it later, so a search
        // started after cancel never delivers.
        if (!loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (!searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    @Override
    public void setFilterFlags(boolean completed, boolean inProgress, boolean locked) {
        filterState = new FilterState(completed, inProgress, locked);
    }

    @Override
    public void loadFilterModules() {
        view.showSelectedModules(repository.getSelectedTags());
    }
}
