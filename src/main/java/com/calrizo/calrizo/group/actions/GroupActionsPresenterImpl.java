/*
 * Presents a group's member list and runs actions on it: loading members with the current search
 * text, toggling favorites, renaming, deleting, leaving, uploading a group image and showing
 * whether members can be added. Each action calls a GroupMembers method on the io scheduler, shows
 * loading before the work starts, calls view.refreshData when it ends and reloads the list through
 * onRefresh. Repository streams and action subscriptions are held in four CompositeDisposable
 * fields, which cancel disposes or clears. onFinish must run before any action method or
 * bindSearchView, because it creates the two composites those methods add to.
 */
package com.calrizo.calrizo.group.actions;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.domain.commands.groups.GroupUpdate;
import com.calrizo.calrizo.file2.ImageResizer;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.util.rx.RxSearchView;
import com.calrizo.raumgestalter.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class GroupActionsPresenterImpl implements GroupsPresenter {

    private final GroupMembers groupRepository;

    private final GroupsView view;

    private final GroupType groupType;

    private final int groupId;

    /**
     * Null until onFinish runs; holds the one-off action subscriptions and the search subscription
     * until cancel disposes them.
     */
    private CompositeDisposable disposables;

    /**
     * Also created in onFinish; it holds only the observeRefreshed subscription.
     */
    private CompositeDisposable favoriteDisposables;

    /**
     * Holds the add-permission subscription from onMenuCreated; the field is final, so the dispose
     * in cancel lasts for the life of this instance.
     */
    private final CompositeDisposable memberDisposables = new CompositeDisposable();

    /**
     * Only ever cleared, never disposed, so loadGroupData can keep adding to it after every reload
     * and after cancel.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    /**
     * Empty until the first search; it is sent with every member load and read by isSearchActive.
     */
    private String searchQuery = "";

    public GroupActionsPresenterImpl(
            GroupsView view,
            GroupMembers repository,
            GroupType groupType,
            int groupId
    ) {

        this.view = view;
        this.groupRepository = repository;
        this.groupType = groupType;
        this.groupId = groupId;
    }

    /**
     * Used as the two-argument result callback of updateGroup, so it runs with either the group or
     * the error and reloads the list in both cases.
     */
    private void onUploadError(GroupDb groupDb, Throwable throwable) throws Exception {
        onRefresh();
    }

    /**
     * onRefresh takes no arguments and serves as the completion callback, so the list reloads only
     * after a successful removal. doOnSubscribe comes after subscribeOn, so the progress call runs
     * on the thread that subscribes. doFinally comes after observeOn, so refreshData runs on the
     * main thread after success or error, and also on disposal.
     */
    private Disposable requestLeaveGroup(GroupDb groupDb) {
        return groupRepository.removeUser(groupDb.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showDeleteProgress)
                .doFinally(view::refreshData)
                .subscribe(this::onRefresh);
    }

    /**
     * Passes null as the third updateGroupDetails argument; onRenameError is the two-argument
     * callback, so the list reloads whether the rename succeeded or failed.
     */
    private Disposable requestRenameGroup(GroupDb group, String name) {
        return groupRepository.updateGroupDetails(
                group,
                name,
                null
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showRenameProgress)
                .doFinally(view::refreshData)
                .subscribe(this::onRenameError);
    }

    private void showLeaveProgress(Disposable disposable) throws Exception {
        this.view.showLoading();
    }

    /**
     * Resizing and rotating run synchronously on the thread that calls uploadFile, before any
     * scheduler is involved. When a new path comes back, the result is a new GroupUpdate for the
     * resized file that keeps the original name and carries false as its third argument.
     */
    private GroupUpdate resolveUploadFile(final GroupUpdate data) {

        final String newFilePath = ImageResizer.resizeAndRotate(data.getContext(), data.getFile().getAbsolutePath());
        // Keep the original file when resizing produced no new path
        if (TextUtils.isEmpty(newFilePath)) {
            return data;
        }
        File file = new File(newFilePath);

        return new GroupUpdate(
                data.getName(),
                file,
                false
        );
    }

    /**
     * Debounce waits for 300 ms without typing, so quickly typing "abc" yields a single "abc".
     * distinctUntilChanged drops a repeat of the same text, and skip(1) discards the first value
     * that gets through both, so only later edits reach applySearchQuery. Errors are only printed.
     */
    private Disposable observeSearch(SearchView searchView) {
        return RxSearchView.queryTextChanges(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applySearchQuery,
                        Throwable::printStackTrace);
    }

    /**
     * Clearing first disposes the previous load's four subscriptions, so repeated refreshes never
     * stack listeners. Three repository streams feed the loading flag, error items and the member
     * list, and a failed member load shows R.string.error.
     */
    private void loadGroupData() {
        this.loadDisposables.clear();

        final Disposable postingDisposable =
                this.groupRepository.observeAdded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.view::onLoadingChanged, timber.log.Timber::e);

        final Disposable errorsDisposable =
                this.groupRepository.observeGroupErrors()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.view::showItem, timber.log.Timber::e);

        // Requests page 1 only, filtered by searchQuery. The first argument is null, and the
        // current user id and groupId fill the next two.
        final Disposable groupsDisposable =
                this.groupRepository.loadGroupMembers(
                        new PagingMemberRequest(
                                null,
                                this.groupRepository.getCurrentUserId(),
                                this.groupId,
                                1,
                                this.searchQuery
                        )
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.view::showGroups, this::onLoadError);

        this.loadDisposables.add(postingDisposable);
        this.loadDisposables.add(errorsDisposable);
        this.loadDisposables.add(groupsDisposable);

        // observeGroupUpdates is subscribed again on every load, so the reload it triggers
        // disposes it and subscribes it anew.
        this.loadDisposables.add(observeGroupUpdates());
    }

    /**
     * Only true values pass the filter; each one calls onRefresh, which runs loadGroupData and
     * replaces this subscription.
     */
    private Disposable observeGroupUpdates() {
        return this.groupRepository.observeUpdating()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(group -> group)
                .subscribe(this::onGroupChanged);
    }

    /**
     * The GroupUpdate flag starts as true, and the host context is attached before
     * resolveUploadFile passes it to ImageResizer. doOnError shows the failure as an ErrorMessage
     * item, and then onUploadError reloads the list for either outcome.
     */
    private Disposable uploadFile(GroupDb group, File file) {
        GroupUpdate data = new GroupUpdate(
                file.getName(),
                file,
                true
        );
        data.setContext(view.getHostContext());

        data = resolveUploadFile(data);

        return groupRepository.updateGroup(group, data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showUploadProgress)
                .doFinally(view::refreshData)
                .doOnError(this::onUploadFailed)
                .subscribe(this::onUploadError);
    }

    private void showDeleteProgress(Disposable disposable) throws Exception {
        this.view.showLoading();
    }

    private void onDeleteError(GroupDb groupDb, Throwable throwable) throws Exception {
        onRefresh();
    }

    private void showRenameProgress(Disposable disposable) throws Exception {
        this.view.showLoading();
    }

    private void showModuleLeaveProgress(Disposable disposable) throws Exception {
        this.view.showLoading();
    }

    private void onFavoriteError(GroupDb groupDb, Throwable throwable) throws Exception {
        onRefresh();
    }


    /**
     * Any failure of the member load shows the generic error string; the throwable itself is not
     * shown.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        this.view.showErrorRes(R.string.error);
    }

    private void onRenameError(GroupDb groupDb, Throwable throwable) throws Exception {
        onRefresh();
    }

    /**
     * The flag is passed to fetchGroup as given; showGroupSettings supplies the inverse of the
     * current one.
     */
    private Disposable setFavorite(int groupId, boolean favorite) {
        return groupRepository.fetchGroup(groupId, favorite)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showSetFavoriteProgress)
                .doFinally(view::refreshData)
                .subscribe(this::onSetFavoriteError);
    }

    /**
     * Looks the group up by token using the given name; onDeleteError is the two-argument
     * callback, so the list reloads whatever the outcome.
     */
    private Disposable leaveGeneralGroup(String groupName) {
        return groupRepository.fetchGroupByToken(groupName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLeaveProgress)
                .doFinally(view::refreshData)
                .subscribe(this::onDeleteError);
    }

    /**
     * Follows the same pattern as leaveGeneralGroup, but calls fetchGroupByCode with the name and
     * this presenter's groupId.
     */
    private Disposable leaveModuleGroup(String groupName) {
        return groupRepository.fetchGroupByCode(groupName, groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showModuleLeaveProgress)
                .doFinally(view::refreshData)
                .subscribe(this::onFavoriteError);
    }

    /**
     * Stores the query for later loads and for isSearchActive, then shows the result of a
     * RealmQueries lookup at once, without a repository load. Because this consumer is observed on
     * the main thread, the lookup runs there.
     */
    private void applySearchQuery(String query) throws Exception {
        searchQuery = query;
        view.showGroups(RealmQueries.getGroupUsers(null, groupRepository.getCurrentUserId(), groupId, searchQuery));
    }

    /**
     * removeGroup completes without a value, so doOnComplete reloads the list only after success.
     */
    private Disposable requestDeleteGroup(GroupDb groupDb) {
        return groupRepository.removeGroup(groupDb)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showDeleteGroupProgress)
                .doFinally(view::refreshData)
                .doOnComplete(this::onRefresh)
                .subscribe();
    }

    private void onSetFavoriteError(GroupDb groupDb, Throwable throwable) throws Exception {
        onRefresh();
    }

    private void showSetFavoriteProgress(Disposable disposable) throws Exception {
        this.view.showLoading();
    }

    private void onGroupChanged(Boolean changed) throws Exception {
        onRefresh();
    }

    private void showDeleteGroupProgress(Disposable disposable) throws Exception {
        this.view.showLoading();
    }

    private void onGroupsReloaded(Boolean updated) throws Exception {
        onRefresh();
    }

    // Asks the repository to refresh the add permission once someone subscribes
    private void markLoading(Disposable disposable) throws Exception {
        // onMenuCreated places this before subscribeOn, so the call runs on an io thread each time
        // observeCanAdd is subscribed.
        this.groupRepository.updateAddPermission(
                groupId
        );
    }

    private void showUploadProgress(Disposable disposable) throws Exception {
        this.view.showLoading();
    }

    private void onUploadFailed(Throwable throwable) throws Exception {
        this.view.showItem(new ErrorMessage(throwable));
    }

    @Override
    public void showGroupSettings(GroupUserDb group) {
        // Sends the opposite of the member's current favorite flag, so a favorite is turned off
        // and a non-favorite is turned on.
        disposables.add(setFavorite(group.getGroupDb().getId(), !group.isFavorite()));
    }

    @Override
    public void renameGroup(GroupDb group, String newName) {
        disposables.add(requestRenameGroup(group, newName));
    }

    @Override
    public void deleteGroup(GroupDb group) {
        disposables.add(requestDeleteGroup(group));
    }

    @Override
    public void leaveGroup(GroupDb group) {
        disposables.add(requestLeaveGroup(group));
    }

    /**
     * Creates the composites that the action methods and bindSearchView need, so it must come
     * first. It also reloads the list whenever observeRefreshed emits true.
     */
    @Override
    public void onFinish() {
        this.disposables = new CompositeDisposable();
        this.favoriteDisposables = new CompositeDisposable();

        favoriteDisposables.add(this.groupRepository.observeRefreshed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(updated -> updated)
                .subscribe(this::onGroupsReloaded));
    }

    @Override
    public int getModuleId() {
        return groupId;
    }

    @Override
    public void bindSearchView(SearchView searchView) {
        final Disposable searchDisposable = observeSearch(searchView);

        // The search subscription goes into disposables, so it stays active until cancel.
        disposables.add(searchDisposable);
    }

    /**
     * Three composites are disposed, and onFinish recreates only two of them; loadDisposables is
     * just cleared, so a later onRefresh can still load.
     */
    @Override
    public void cancel() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }

        if (!favoriteDisposables.isDisposed()) {
            favoriteDisposables.dispose();
        }

        if (!memberDisposables.isDisposed()) {
            memberDisposables.dispose();
        }

        loadDisposables.clear();
    }

    @Override
    public void onMenuCreated() {
        // Clearing first leaves only one add-permission subscription when the menu is created
        // again; each observeCanAdd value shows or hides the add button.
        memberDisposables.clear();

        memberDisposables.add(
                this.groupRepository.observeCanAdd()
                        .doOnSubscribe(this::markLoading)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.view::setAddButtonVisible)
        );
    }

    @Override
    public void uploadGroupImage(GroupDb group, String type, String path) {
        File file = new File(path);

        disposables.add(uploadFile(
                group,
                file
        ));
    }

    @Override
    public void onRefresh() {
        loadGroupData();
    }

    @Override
    public void createGroupByName(final String name) {
        // Dispatches on the type fixed at construction; any type other than GENERAL_GROUP and
        // MODULE_GROUP does nothing.
        if (GroupType.GENERAL_GROUP == groupType) {
            disposables.add(leaveGeneralGroup(name));
        } else if (GroupType.MODULE_GROUP == groupType) {
            disposables.add(leaveModuleGroup(name));
        }
    }

    @Override
    public boolean isSearchActive() {
        // True once a non-empty query has been applied; the initial empty string and a cleared
        // search view both give false.
        return !TextUtils.isEmpty(searchQuery);
    }
}
