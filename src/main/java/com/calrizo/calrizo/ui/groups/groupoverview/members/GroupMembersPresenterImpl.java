/*
 * Drives the group members screen: it loads the member list from groupService, filters it locally
 * as the user searches, and changes or removes memberships, reporting loading, errors and results
 * to GroupMembersView. Network work subscribes on the io scheduler and delivers on the main
 * thread. Subscriptions live in three CompositeDisposable fields: participantsDisposable for list,
 * search and membership calls, adminDisposable for the refresh stream, and sessionDisposable for
 * the add-member visibility stream. cancel disposes all three and onFinish replaces the first two.
 * The last search text is kept in query, so every reload through loadParticipants keeps the
 * filter.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.util.rx.RxSearchView;
import com.calrizo.raumgestalter.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GroupMembersPresenterImpl implements GroupMembersInteractor {

    private final GroupMembersView view;
    private final GroupMembers groupService;
    private final GroupDb group;
    private final AppSettings userSession;

    /**
     * Latest search text; it starts empty, is set by onSearchQueryChanged and goes into every
     * PagingMemberRequest, so reloads after an admin change or a removal keep the current filter.
     */
    private String query = "";
    /**
     * Replaced rather than cleared in onFinish: a CompositeDisposable that cancel has disposed
     * disposes anything added to it at once, so new work needs a fresh one.
     */
    private CompositeDisposable participantsDisposable = new CompositeDisposable();
    private CompositeDisposable adminDisposable = new CompositeDisposable();
    /**
     * Holds only the observeEnabled subscription; subscribeToGroupChanges clears it before adding,
     * so at most one such subscription is held.
     */
    private final CompositeDisposable sessionDisposable = new CompositeDisposable();

    public GroupMembersPresenterImpl(GroupMembersView view,
            GroupDb group,
            GroupMembers groupService,
            AppSettings userSession) {
        this.view = view;
        this.groupService = groupService;
        this.group = group;
        this.userSession = userSession;
    }

    @Override
    public void loadMemberDetails(GroupUserDb groupUserDb) {
        // Passes the id of the member's group to fetchGroupUser; the screen closes when the
        // resulting groupService.removeUser call emits.
        participantsDisposable.add(fetchGroupUser(groupUserDb.getGroupDb().getId()));
    }

    @Override
    public boolean canManageMembers() {
        // Member management is allowed exactly when the chat feature flag in AppSettings is on; no
        // group role is checked here.
        return userSession.isChatFeatureEnabled();
    }

    @Override
    public GroupDb getGroup() {
        return group;
    }

    @Override
    public void setAdminRole(GroupUserDb groupUserDb, boolean admin) {

        // The empty error consumer keeps RxJava from raising an unhandled-error exception, since
        // doOnError already shows the error. On success handleUserResult decides between notifying
        // the view and reloading the list.
        participantsDisposable.add(groupService.setMemberAdmin(groupUserDb, admin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingMembership)
                .doFinally(view::hideLoading)
                .doOnError(this::showAdminError)
                .subscribe(this::handleUserResult, error -> {
                }));
    }

    @Override
    public void removeMember(GroupUserDb groupUserDb) {
        // Same error handling as setAdminRole; on completion the list is fetched again with the
        // current query, so the removed member drops out.
        participantsDisposable.add(groupService.removeMember(groupUserDb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingAdmin)
                .doFinally(view::hideLoading)
                .doOnError(this::showRemoveError)
                .doOnComplete(this::loadParticipants)
                .subscribe(() -> {
                }, error -> {
                }));
    }

    @Override
    public void subscribeToGroupChanges() {
        // Clearing first means that calling this twice leaves one observeEnabled subscription, not
        // two.
        sessionDisposable.clear();
        // doOnSubscribe sits upstream of subscribeOn, so initGroupPermissions runs on the io
        // thread before any value arrives; each emitted boolean then shows or hides the add-member
        // action.
        sessionDisposable.add(groupService.observeEnabled()
                .doOnSubscribe(this::initGroupPermissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setAddMemberVisible));
    }

    private void initGroupPermissions(io.reactivex.disposables.Disposable disposable) throws Exception {
        // Seeds groupService with this group's module id and whether the current user is an admin,
        // judged on the group instance held since construction.
        groupService.updateEnabled(group.getModuleId(), group.isAdmin(groupService.getCurrentUserId()));
    }

    @Override
    public void onFinish() {
        // Fresh containers, so work added after an earlier cancel is not disposed immediately.
        participantsDisposable = new CompositeDisposable();
        adminDisposable = new CompositeDisposable();

        // Only true values from observeRefreshed pass the filter, and each one reloads the member
        // list; false is ignored.
        adminDisposable.add(groupService.observeRefreshed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(it -> it)
                .subscribe(this::reloadOnAdminChange)
        );
    }

    /**
     * The Boolean is always true here because of the filter in onFinish, and it is not used.
     */
    private void reloadOnAdminChange(Boolean isAdmin) throws Exception {
        loadParticipants();
    }

    @Override
    public boolean isCurrentUserAdmin() {
        // Looks the group up again in Realm by id, so a role change stored after construction is
        // seen; if the group is missing locally, the user counts as not admin.
        GroupDb localGroup = RealmQueries.getGroupById(group.getId());

        if (localGroup == null) {
            return false;
        } else {
            return localGroup.isAdmin(groupService.getCurrentUserId());
        }
    }

    @Override
    public void bindSearchView(SearchView searchView) {
        io.reactivex.disposables.Disposable searchDisposable = createSearchObservable(searchView);
        participantsDisposable.add(searchDisposable);
    }

    private io.reactivex.disposables.Disposable createSearchObservable(SearchView searchView) {
        // Example: typing "ma" and then "max" within 300 ms yields a single "max" after the pause.
        // distinctUntilChanged drops a repeat of the same text, and skip(1) drops the first value
        // that gets this far, so that value never refreshes the list.
        return RxSearchView.queryTextChanges(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchQueryChanged);
    }

    private void onSearchQueryChanged(String query) throws Exception {
        // Stored before filtering, so a later loadParticipants sends the same text to the server.
        this.query = query;
        // Filters the local Realm copy, not the network, so results come only from members already
        // stored.
        view.showMembers(RealmQueries.getGroupUsers(group.getId(), null, group.getModuleId(), this.query));
    }

    @Override
    public void cancel() {
        // After this, anything added to participantsDisposable or adminDisposable is disposed at
        // once until onFinish replaces them.
        if (!participantsDisposable.isDisposed()) {
            participantsDisposable.dispose();
        }
        if (!adminDisposable.isDisposed()) {
            adminDisposable.dispose();
        }
        if (!sessionDisposable.isDisposed()) {
            sessionDisposable.dispose();
        }
    }

    @Override
    public void loadParticipants() {
        // Always requests page 1 with the current query. doOnSubscribe sits after subscribeOn, so
        // the loading indicator is shown on the calling thread, and hideLoading runs after success
        // or error.
        participantsDisposable.add(groupService.loadGroupMembers(
                new PagingMemberRequest(group.getId(), null, group.getModuleId(), 1, query))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingParticipants)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .subscribe(view::showMembers, this::showLoadParticipantsError));
    }

    private void showLoadingParticipants(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading();
    }

    private void showLoadParticipantsError(Throwable error) throws Exception {
        view.showErrorRes(R.string.error_loading_participants);
    }


    /**
     * Shows loading, calls groupService.removeUser with the given id on the io thread, and closes
     * the screen with whatever value it emits.
     */
    private io.reactivex.disposables.Disposable fetchGroupUser(int userId) {
        return groupService.removeUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showListLoading)
                .doFinally(view::hideLoading)
                .subscribe(view::closeScreen);
    }

    private void handleUserResult(GroupUserDb groupUserDb) {
        // When the returned member is the current user, the view gets it through onGroupChanged;
        // any other member, or a null result, only triggers a list reload.
        if (groupUserDb != null && groupUserDb.getUserDb().getId() == groupService.getCurrentUserId()) {
            view.onGroupChanged(groupUserDb);
        } else {
            loadParticipants();
        }
    }


    /**
     * Wraps the Throwable in an ErrorMessage for the view; showRemoveError does the same for
     * removals.
     */
    private void showAdminError(Throwable error) throws Exception {
        view.showItem(new ErrorMessage(error));
    }

    private void showLoadingAdmin(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading();
    }

    private void showLoadingMembership(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading();
    }

    private void showRemoveError(Throwable error) throws Exception {
        view.showItem(new ErrorMessage(error));
    }

    private void showListLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading();
    }

}
