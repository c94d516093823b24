/*
 * Loads member items for one group, filters them by search text and submits a selection.
 * loadMembers subscribes to the repository's submitting flag, its error stream and page 1 of
 * member items, and passes each to AddMembersView; a search change stores the query and loads
 * again. addMembers shows a progress dialog, refreshes the list on success and shows an error item
 * on failure. onFinish must run before onDismiss, bindSearch, saveMembers or cancel, because it
 * creates both composites.
 */
package com.calrizo.calrizo.presentation.groups.addmembers;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;
import com.calrizo.calrizo.util.rx.RxSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class AddMembersPresenterImpl implements AddMembersPresenter {

    private final GroupMembers groupRepository;

    private final GroupDb group;

    private final AddMembersView view;

    /**
     * Holds the load subscriptions and the add-members calls; it is null until onFinish.
     */
    private CompositeDisposable disposables;

    private CompositeDisposable searchDisposables;

    /**
     * Stays null until the first search, so the first load sends a null query.
     */
    private String searchQuery = null;

    public AddMembersPresenterImpl(
            AddMembersView view,
            GroupMembers groupRepository,
            GroupDb group) {

        this.view = view;
        this.groupRepository = groupRepository;
        this.group = group;
    }

    /**
     * doFinally comes after observeOn, so refreshData dismisses the dialog on the main thread once
     * the add succeeds or fails.
     */
    private Disposable addMembers(List<MemberItem> members) {
        return this.groupRepository.addMembers(this.group, members)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showAddingProgress)
                .doFinally(this.view::refreshData)
                .subscribe(this.view::refreshMembers, this::onAddError);
    }

    private void showAddingProgress(Disposable disposable) throws Exception {
        this.view.showLoading();
    }

    private void onAddError (Throwable throwable) throws Exception {
        this.view.showItem(new ErrorMessage(throwable));
    }

    private void onSearchQueryChanged(final String query) throws Exception {
        searchQuery = query;
        loadMembers();
    }

    /**
     * Debounces for 300 ms and drops repeated text; skip(1) discards the first value that gets
     * through, so only later edits trigger a load.
     */
    private Disposable observeSearch(final SearchView searchView) {
        return RxSearchView.queryTextChanges(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((this::onSearchQueryChanged));
    }

    private void loadMembers() {
        // Clearing disposes everything in disposables, including a pending addMembers
        // subscription, before the three new subscriptions are added.
        disposables.clear();

        final Disposable submittingDisposable =
                this.groupRepository.observeSubmitting()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.view::setRefreshing, Timber::e);

        final Disposable errorsDisposable =
                this.groupRepository.observeErrors()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.view::showItem, Timber::e);

        final Disposable membersDisposable =
                this.groupRepository.loadMemberItems(
                        new PagingMemberRequest(
                                group.getId(),
                                null,
                                group.getModuleId(),
                                1,
                                searchQuery
                        )
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.view::showMembers, Timber::e);

        disposables.add(submittingDisposable);
        disposables.add(errorsDisposable);
        disposables.add(membersDisposable);
    }

    @Override
    public void onFinish() {
        disposables = new CompositeDisposable();
        searchDisposables = new CompositeDisposable();
    }

    @Override
    public void bindSearch(final SearchView searchView) {
        // Clearing first keeps a single search subscription when the menu is created again.
        searchDisposables.clear();

        final Disposable searchDisposable = observeSearch(searchView);

        this.searchDisposables.add(searchDisposable);
    }

    @Override
    public void cancel() {
        // Both composites become unusable after dispose; onFinish must run again before the
        // presenter is reused.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }

        if (!searchDisposables.isDisposed()) {
            searchDisposables.dispose();
        }
    }

    @Override
    public void onDismiss() {
        loadMembers();
    }

    @Override
    public void saveMembers(final List<MemberItem> items) {
        this.disposables.add(addMembers(items));
    }
}
