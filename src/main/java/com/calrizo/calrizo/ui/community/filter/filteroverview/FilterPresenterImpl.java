/*
 * Presenter that keeps its own FilterSelection and passes filter requests straight back to its
 * view. Cancelling disposes its CompositeDisposable once.
 */
package com.calrizo.calrizo.ui.community.filter.filteroverview;

import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

import io.reactivex.disposables.CompositeDisposable;

public class FilterPresenterImpl implements FilterPresenter {
    private final FilterView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only cleared by resetFilters and never read in this class.
     */
    private FilterSelection filterState = new FilterSelection();

    FilterPresenterImpl(FilterView view) {
        this.view = view;
    }


    @Override
    public void onFinish() {

    }

    @Override
    public void cancel() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void requestFilters() {
        // No loading happens here; the view recomputes its counts synchronously.
        view.loadFilters();
    }

    @Override
    public void resetFilters() {
        filterState.clearAll();
    }
}
