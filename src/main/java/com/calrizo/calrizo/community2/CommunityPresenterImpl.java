/*
 * Loads community members in pages of 10 on the RxJava io scheduler and delivers them to the
 * CommunityView on the main thread. refresh resets the offset to 0 and calls load(false), whose
 * result replaces the list; loadNextPage advances the offset by 10 and calls load(true), whose
 * result is appended. Each request is built from the current offset, search text and filter
 * selection, and the first page also reloads the filter options into lastRequest. Search and load
 * subscriptions share one CompositeDisposable that cancel disposes, and RxJava disposes anything
 * added to it after that at once.
 */
package com.calrizo.calrizo.community2;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.util.rx.RxSearchView;
import com.calrizo.calrizo.community.filters.FiltersLoader;
import com.calrizo.calrizo.community.members.CommunityMembersLoader;
import com.calrizo.calrizo.community.members.CommunityMembersQuery;
import com.calrizo.calrizo.data.realmmodels.CommunityMember;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;
import com.calrizo.raumgestalter.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class CommunityPresenterImpl implements CommunityPresenter {
    private final CommunityView view;
    private final CompositeDisposable searchDisposables = new CompositeDisposable();
    private final CommunityMembersLoader repository;
    private final FiltersLoader filtersLoader;
    /**
     * Index of the first member of the next request, moving in steps of 10.
     */
    private int offset = 0;
    /**
     * Current search text; an empty string adds no search term to the request.
     */
    private String query = "";
    private FilterSelection filter;
    /**
     * Filter options loaded with the first page; sent with every later request and replaced on
     * each first-page load.
     */
    private FilterSelection lastRequest;

    CommunityPresenterImpl(CommunityView view, CommunityMembersLoader repository, FiltersLoader filtersLoader) {
        this.view = view;
        this.repository = repository;
        this.filtersLoader = filtersLoader;
        filter = new FilterSelection();
        lastRequest = new FilterSelection();
    }

    private void onMembers(boolean async, List<CommunityMember> communityMemberList) throws Exception {
        if (async) {
            view.showMembersAsync(communityMemberList);
        } else {
            view.showMembers(communityMemberList);
        }
        // Ends the pull-to-refresh spinner for both replacing and appending results.
        view.setRefreshing(false);
    }

    private void onError(Throwable throwable) throws Exception {
        view.showProgress(R.string.error);
        view.setRefreshing(false);
    }

    private void onQueryChanged(String s) throws Exception {
        query = s;
        refresh();
    }

    private Disposable observeSearch(SearchView searchView) {
        // Waits for 300 ms without typing, drops repeats of the same text, and skips the first
        // value that passes those steps, since bindSearch has already read the starting query;
        // each later value becomes the query and triggers a refresh.
        return RxSearchView.queryTextChanges(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .skip(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onQueryChanged(s));
    }

    private Observable<List<CommunityMember>> fetchMembers(CommunityMembersQuery query) {
        return Observable.create(emitter -> fetchInto(query, emitter));
    }

    private void load(boolean async) {
        // Captured so the error handler can tell whether another refresh or page request moved the
        // offset in the meantime.
        final int requestedOffset = offset;
        Disposable disposable = fetchMembers(buildRequest())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(subscription -> onLoadStart(async, subscription))
                .doOnError(throwable -> onFetchError(throwable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onMembers(async, list), t -> {
                    // A failed page request rolls the offset back so the next scroll asks for the
                    // same page: loadNextPage moves 20 to 30, the load fails, and the offset
                    // returns to 20. If a refresh reset the offset meanwhile, it is left alone.
                    if (async && offset == requestedOffset) {
                        offset -= 10;
                    }
                    onError(t);
                });
        searchDisposables.add(disposable);
    }

    private CommunityMembersQuery buildRequest() {
        return new CommunityMembersQuery(offset, buildQuery(), filter.getPrimaryNames(), filter.getBrandNames(), filter.getLocationNames(),
                filter.getCategoryNames(), filter.getPriceNames(), lastRequest);
    }

    private List<String> buildQuery() {
        List<String> queries = new ArrayList<>();
        // TextUtils.isEmpty is true for null too, so an empty or null query yields an empty list
        // rather than one holding an empty string.
        if (!TextUtils.isEmpty(query)) {
            queries.add(query);
        }
        return queries;
    }

    private void fetchInto(CommunityMembersQuery request, ObservableEmitter emitter) throws Exception {
        try {
            boolean isLoadingFirstPage = request.getPage() == 0;
            if (isLoadingFirstPage) {
                // the first page reloads the available filters
                FilterSelection communityFilter = filtersLoader.execute(null);
                // Kept so later page requests built by buildRequest carry the same options.
                this.lastRequest = communityFilter;
                request.setFilter(communityFilter);
            }
            final List<CommunityMember> communityMemberList = repository.execute(request);
            emitter.onNext(communityMemberList);
        } catch (Throwable t) {
            Timber.e(t, "Error fetching users");
            if (!emitter.isDisposed()) {
                // After onError the RxJava create emitter reports itself disposed, so the
                // onComplete below is sent only after a successful onNext.
                emitter.onError(t);
            }
        }
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    private void onLoadStart(boolean async, Disposable disposable) throws Exception {
        if (!async) {
            view.setRefreshing(true);
        }
    }

    private void onFetchError(Throwable throwable) throws Exception {
        view.showProgress(R.string.error);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void loadNextPage() {
        // Moves to the next page before loading; load's error handler undoes this step on failure.
        offset += 10;
        load(true);
    }

    @Override
    public void bindSearch(SearchView searchView) {
        // Seeds the query with the text already in the field, because the search stream skips its
        // first value.
        query = searchView.getQuery().toString();
        final Disposable disposable = observeSearch(searchView);
        searchDisposables.add(disposable);
    }

    @Override
    public void cancel() {
        if (!searchDisposables.isDisposed()) {
            searchDisposables.dispose();
        }
    }

    @Override
    public void refresh() {
        offset = 0;
        load(false);
    }

    @Override
    public FilterSelection getFilter() {
        return filter;
    }

    @Override
    public void resetPaging() {
        this.offset = 0;
    }

    @Override
    public void setFilter(FilterSelection filter) {
        // Takes effect only on the next request; the fragment follows it with refresh.
        this.filter = filter;
    }
}
