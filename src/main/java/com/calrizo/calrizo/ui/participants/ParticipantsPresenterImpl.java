/*
 * Loads a module's participants and runs searches through ModuleUsersRepository on the io
 * scheduler, delivering callbacks on the main thread. It also drives the view's refresh and
 * loading indicators. Neither path passes its response to the view: both just call
 * onParticipantsUpdated, and errors are shown as an ErrorMessage. subscriptions holds the search
 * binding and full loads, searchSubscription holds the current search request, and cancel clears
 * both.
 */
package com.calrizo.calrizo.ui.participants;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.search.util.SearchQueryBinder;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.moduleusers.ModuleUsersRepository;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter implementation for displaying list of module participants.
 */
public class ParticipantsPresenterImpl implements ParticipantsPresenter {

    private final ParticipantsView view;
    private final ModuleDb module;
    /**
     * Last query text from the search view, null until the first change; fetchSearchResults reads
     * this field.
     */
    private String searchQuery = null;

    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Replaced on each non-empty query, so it holds at most the latest search request.
     */
    private CompositeDisposable searchSubscription = new CompositeDisposable();

    private final ModuleUsersRepository repository;

    ParticipantsPresenterImpl(ParticipantsView view, ModuleDb module, ModuleUsersRepository repository) {
        this.view = view;
        this.module = module;
        this.repository = repository;
    }

    /* BEGIN CONFIGURATION */

    @Override
    public void bindSearchView(SearchView searchView) {
        final Disposable subscription = SearchQueryBinder.bind(searchView,
                new SearchQueryBinder.SearchListener() {
                    @Override
                    public void onQueryChanged(String query) {
                        // Stored before fetching because fetchSearchResults reads the field, not
                        // the argument.
                        searchQuery = query;
                        view.onSearchQueryChanged(query);

                        // An empty query only notifies the view; no search request is made.
                        if (!TextUtils.isEmpty(searchQuery)) {
                            // Disposing the in-flight search stops a slower earlier response from
                            // reaching the view after a newer query.
                            searchSubscription.clear();
                            searchSubscription = new CompositeDisposable();
                            fetchSearchResults();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });

        // Kept in subscriptions so that cancel also detaches the search listener.
        subscriptions.add(subscription);
    }

    /* END CONFIGURATION */

    /* BEGIN FETCH PARTICIPANTS */

    @Override
    public void loadParticipants() {
        fetchParticipants();
    }

    @Override
    public int getModuleId() {
        return module.getId();
    }

    private void fetchParticipants() {
        // doOnSubscribe shows the swipe indicator, and doFinally hides it on completion, error or
        // disposal.
        final Disposable subscription = repository.getModuleUsers(getModuleId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onParticipantsReceived)
                .doOnError(this::onParticipantsError)
                .doOnSubscribe(this::onParticipantsLoadStarted)
                .doFinally(view::hideRefreshing)
                .subscribe(result -> {},
                        error -> {});

        subscriptions.add(subscription);
    }

    private void onParticipantsLoadStarted(Disposable subscription)
            throws Exception {
        view.showRefreshing();
    }

    private void fetchSearchResults() {
        // Same chain as the full load, but it toggles the loading indicator instead of the swipe
        // indicator.
        final Disposable subscription = repository.searchModuleUsers(getModuleId(), searchQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onSearchResultsReceived)
                .doOnError(this::onSearchError)
                .doOnSubscribe(this::onLoadingStarted)
                .doFinally(view::hideLoadingIndicator)
                .subscribe(result -> {},
                        error -> {});

        // Goes into searchSubscription rather than subscriptions, so the next query can dispose it
        // on its own.
        searchSubscription.add(subscription);
    }

    private void onLoadingStarted(Disposable subscription)
            throws Exception {
        view.showLoading();
    }

    private void onParticipantsReceived(ModuleUserWrapper response)
            throws Exception {
        view.onParticipantsUpdated();
    }

    private void onSearchResultsReceived(ModuleUserWrapper response)
            throws Exception {
        view.onParticipantsUpdated();
    }

    private void onParticipantsError(Throwable throwable)
            throws Exception {
        view.showItem(new ErrorMessage(throwable));
    }

    private void onSearchError(Throwable throwable)
            throws Exception {
        view.showItem(new ErrorMessage(throwable));
    }

    /* END FETCH PARTICIPANTS */

    @Override
    public void cancel() {
        // clear disposes the contents but leaves both containers usable for later loads or
        // searches.
        subscriptions.clear();
        searchSubscription.clear();
    }

    @Override
    public void onFinish() {
    }
}
