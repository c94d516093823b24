/*
 * Manages the members of a group or of a module on top of the remote groups API and the local
 * Realm store. Member loads page through the API one page at a time, driven by a per-load subject
 * that each loaded page either advances or completes. Group and module loads hand their collected
 * users to the cleaner when paging ends. Boolean and error subjects hold shared state fed by loads
 * and by the update methods. A module id of -1 selects the group-level branch in several methods.
 */
package com.calrizo.calrizo.group.members;

import android.text.TextUtils;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.domain.commands.groups.GroupUpdate;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.SimpleIdMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;
import com.calrizo.calrizo.group.repository.GroupUsersPage;
import com.calrizo.calrizo.group.repository.GroupsApi;
import com.calrizo.calrizo.data.groupcleanup.GroupUsersCleaner;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.CompletableSource;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersImpl implements GroupMembers {

    private final GroupsApi api;

    private final GroupUsersCleaner usersCleaner;

    private final AuthSession userSession;

    private final AppSettings settings;

    /**
     * Add permission flag written only by updateAddPermission; new subscribers get the latest
     * value, which is false until then.
     */
    private final BehaviorSubject<Boolean> canAddSubject = BehaviorSubject.createDefault(false);

    /**
     * Enabled flag written only by updateEnabled; replays its latest value and starts at false.
     */
    private final BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.createDefault(false);

    /**
     * Admin flag recomputed by refreshAdminState from two feature settings.
     */
    private final BehaviorSubject<Boolean> adminSubject = BehaviorSubject.createDefault(false);

    /**
     * Set true when a group or module member load is subscribed, and set back to false after its
     * users are handed to the cleaner.
     */
    private final BehaviorSubject<Boolean> addedSubject = BehaviorSubject.createDefault(false);

    /**
     * Set to true when addMembers completes; nothing in this class sets it back to false.
     */
    private final BehaviorSubject<Boolean> refreshedSubject = BehaviorSubject.createDefault(false);

    /**
     * Errors from group and module member loads; as a PublishSubject it drops errors sent before
     * anyone subscribes.
     */
    private final PublishSubject<ErrorMessage> errorSubject = PublishSubject.create();

    /**
     * Updating events from removeUser; not replayed to late subscribers.
     */
    private final PublishSubject<Boolean> updatingSubject = PublishSubject.create();

    /**
     * True while a loadMemberItems stream is active, reset by doFinally when that stream ends or
     * is disposed.
     */
    private final BehaviorSubject<Boolean> submittingSubject = BehaviorSubject.createDefault(false);

    /**
     * Errors from loadMemberItems, kept apart from the member-load errors in errorSubject.
     */
    private final PublishSubject<ErrorMessage> groupErrorSubject = PublishSubject.create();

    GroupMembersImpl(GroupsApi api,
                     GroupUsersCleaner usersCleaner,
                     AuthSession userSession,
                     AppSettings settings) {
        this.api = api;
        this.usersCleaner = usersCleaner;
        this.userSession = userSession;
        this.settings = settings;
        userSession.getAuth0Client();
    }

    @Override
    public Single<GroupUserDb> setMemberAdmin(GroupUserDb member, boolean active) {
        // Sends the member id, the negation of the member's current admin state and the caller's
        // flag, and returns the API's single as is.
        return api.fetchGroupUser(member.getId(), !member.isAdmin(), active);
    }

    @Override
    public Single<GroupDb> updateGroup(GroupDb groupDb, GroupUpdate groupUpdate) {
        return api.updateGroup(groupDb, groupUpdate);
    }

    @Override
    public boolean hasPermission() {
        // Permission is the chat feature setting, which refreshAdminState also reads.
        return settings.isChatFeatureEnabled();
    }

    private void resetSubmitting() throws Exception {
        submittingSubject.onNext(false);
    }

    private void onSubscribeGroupPage(io.reactivex.disposables.Disposable d) throws Exception {
        addedSubject.onNext(true);
    }

    private Observable mapGroupPage(String sessionKey,
                                    PagingMemberRequest request,
                                    List users,
                                    Integer page, BehaviorSubject<Integer> groupPageSubject) throws Exception {
        // Fetches one page, copies each returned wrapper into this load's users list, then emits
        // the store's users for the request's group, user, module and search rather than the
        // fetched page itself.
        return fetchGroupUsers(sessionKey, request, page, groupPageSubject)
                .map(wrapper -> {
                    for (GroupModelWrapper group : wrapper.getGroupModelWrappers()) {
                        try {
                            // A wrapper that fails to convert is logged and skipped, so one bad
                            // entry does not fail the whole page.
                            users.add(new GroupUserDb(group));
                        } catch (Throwable e) {
                            timber.log.Timber.e(e, "Error saving group");
                        }
                    }
                    return RealmQueries.getGroupUsers(
                            request.getGroupId(),
                            request.getUserId(),
                            request.getModuleId(),
                            request.getSearch()
                    );
                });
    }

    private void onGroupMembersComplete(PagingMemberRequest request, List users) throws Exception {
        saveGroupUsers(request, users);
    }

    private void onGroupLoadError(Throwable e) throws Exception {
        errorSubject.onNext(new ErrorMessage(e));
    }

    private void onGroupPageLoaded(int page, GroupUserPagingWrapper wrapper, BehaviorSubject<Integer> groupPageSubject) throws Exception {
        // Completes the paging after the last page, otherwise requests the next one
        if (page == wrapper.getPageCount()) {
            groupPageSubject.onComplete();
        }
        else {
            groupPageSubject.onNext(page + 1);
        }
    }

    private void onSubscribeModulePage(io.reactivex.disposables.Disposable d) throws Exception {
        addedSubject.onNext(true);
    }

    private Observable mapModulePage(String sessionKey,
                                     PagingMemberRequest request,
                                     List users,
                                     Integer page, BehaviorSubject<Integer> groupPageSubject) throws Exception {
        // Same page handling as mapGroupPage, through the module endpoint.
        return fetchModuleUsers(sessionKey, request, page, groupPageSubject)
                .map(wrapper -> {
                    for (GroupModelWrapper group : wrapper.getGroupModelWrappers()) {
                        try {
                            users.add(new GroupUserDb(group));
                        } catch (Throwable e) {
                            timber.log.Timber.e(e, "Error saving group");
                        }
                    }
                    List<GroupUserDb> groupUsers = RealmQueries.getGroupUsers(
                            request.getGroupId(),
                            request.getUserId(),
                            request.getModuleId(),
                            request.getSearch()
                    );
                    // With no group id, the emitted list gets a summary entry at index 0 built
                    // from the module record's participant count and image URL.
                    if (request.getGroupId() == null) {
                        ModuleDb module = RealmQueries.getModuleById(request.getModuleId());
                        groupUsers.add(0, new GroupUserDb(module.getParticipantCount(), module.getImageUrl()));
                    }
                    return groupUsers;
                });
    }

    private void onModuleMembersComplete(PagingMemberRequest request, List users) throws Exception {
        saveGroupUsers(request, users);
    }

    private void onModuleLoadError(Throwable e) throws Exception {
        errorSubject.onNext(new ErrorMessage(e));
    }

    private void saveGroupUsers(PagingMemberRequest request, List users) {
        // Loads with a search term are not handed to the cleaner, and this early return also
        // leaves the added flag as it was.
        if (!TextUtils.isEmpty(request.getSearch())) {
            return;
        }
        // Cleaner failures are printed and swallowed, so the load still completes and the added
        // flag still drops to false.
        try {
            usersCleaner.execute(new GroupUsersPage(
                    users, request.getIntModuleId(),
                    request.getUserId(),
                    request.getGroupId(),
                    request.getSearch()
                    )
            );
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        addedSubject.onNext(false);
    }

    private Completable removeFromModule(int moduleId) {
        // onErrorComplete turns any API failure into completion, so callers see the same result
        // for a failed and a successful request.
        return api.archiveGroup(moduleId).onErrorComplete();
    }

    private Completable removeFromGroup(int groupId) {
        return api.leaveGroup(groupId).onErrorComplete();
    }

    @Override
    public Observable<Boolean> observeSubmitting() {
        return submittingSubject.hide();
    }

    /**
     * Called once when a load is built, not on subscribe, so every page of that load reuses the
     * same token.
     */
    private String getSessionKey() {
        userSession.getAuth0Client();
        return userSession.refreshAccessToken();
    }

    private Observable<List<GroupUserDb>> streamGroupMembers(PagingMemberRequest request) {
        String sessionKey = getSessionKey();

        // Each load pages on its own subject: an earlier load's late page (the list loaded before a
        // new group was stored) must not end the paging of the reload that follows.
        BehaviorSubject<Integer> groupPageSubject = BehaviorSubject.createDefault(request.getPage());

        // Collects converted users across all pages of this load for the cleaner; the emitted
        // lists come from the store instead.
        List<GroupUserDb> users = new ArrayList<>();


        // concatMap waits for each page to finish before taking the next page number, so pages
        // load in order and never overlap; the onNext pushed from inside a page fetch is queued
        // behind it. On completion the collected users are saved; on error the error goes to
        // errorSubject and then on to the subscriber.
        return groupPageSubject
                .hide()
                .doOnSubscribe(d -> onSubscribeGroupPage(d))
                .concatMap(page -> mapGroupPage(sessionKey, request, users, page, groupPageSubject))
                .doOnComplete(() -> {
                    onGroupMembersComplete(request, users);
                })
                .doOnError(e -> {
                    onGroupLoadError((Throwable) e);
                });
    }

    private Observable<GroupUserPagingWrapper> fetchGroupUsers(String sessionKey,
                                                               PagingMemberRequest request,
                                                               int page, BehaviorSubject<Integer> groupPageSubject) {
        return api
                .searchGroupUsers(
                        sessionKey,
                        request.getUserId(),
                        request.getGroupId(),
                        page,
                        request.getLimit(),
                        request.getSortBy(),
                        request.getSortOrder(),
                        request.getSearch()
                )
                .doOnNext(wrapper -> {
                    onGroupPageLoaded(page, wrapper, groupPageSubject);
                });
    }

    /**
     * Same flow as streamGroupMembers, through the module endpoint. It also passes the module id.
     */
    private Observable<List<GroupUserDb>> streamModuleMembers(PagingMemberRequest request) {
        String sessionKey = getSessionKey();

        BehaviorSubject<Integer> groupPageSubject = BehaviorSubject.createDefault(request.getPage());

        List<GroupUserDb> users = new ArrayList<>();

        // Same paging loop as streamGroupMembers: the module page fetch feeds this load's subject,
        // and completion saves the collected users.
        return groupPageSubject
                .hide()
                .doOnSubscribe(d -> onSubscribeModulePage(d))
                .concatMap(page -> mapModulePage(sessionKey, request, users, page, groupPageSubject))
                .doOnComplete(() -> {
                    onModuleMembersComplete(request, users);
                })
                .doOnError(e -> {
                    onModuleLoadError((Throwable) e);
                });
    }

    private Observable<GroupUserPagingWrapper> fetchModuleUsers(String sessionKey,
                                                                PagingMemberRequest request,
                                                                int page, BehaviorSubject<Integer> groupPageSubject) {
        return api
                .listGroupUsers(
                        sessionKey,
                        request.getUserId(),
                        request.getGroupId(),
                        request.getModuleId(),
                        page,
                        request.getLimit(),
                        request.getSortBy(),
                        request.getSortOrder(),
                        request.getSearch()
                )
                .doOnNext(wrapper -> {
                    onModulePageLoaded(page, wrapper, groupPageSubject);
                });
    }

    /**
     * Same completion rule as onGroupPageLoaded.
     */
    private void onModulePageLoaded(int page, GroupUserPagingWrapper wrapper, BehaviorSubject<Integer> groupPageSubject) throws Exception {
        // Completes the paging after the last page, otherwise requests the next one
        if (page == wrapper.getPageCount()) {
            groupPageSubject.onComplete();
        }
        else {
            groupPageSubject.onNext(page + 1);
        }
    }

    @Override
    public Observable<List<GroupUserDb>> loadGroupMembers(PagingMemberRequest request) {

        // A module id of -1 means no module, so the group endpoint is used; any other id uses the
        // module endpoint, which also sends that id.
        if (request.getModuleId() == -1) {
            return streamGroupMembers(request);
        }
        else {
            return streamModuleMembers(request);
        }
    }

    private CompletableSource buildAddRequest(GroupDb group, List users) throws Exception {
        return api.addMember(
                new AddMemberRequest(
                        new SimpleIdMemberRequest(group.getId()),
                        users
                )
        );
    }

    @Override
    public Completable addMembers(GroupDb group, List<MemberItem> users) {
        // Turns each item into an id-only request; three items with ids give one add call carrying
        // three entries.
        return Single
                .just(users)
                .map(items -> {
                    List<SimpleIdMemberRequest> requests = new ArrayList<>();
                    for (MemberItem memberItem : items) {
                        requests.add(new SimpleIdMemberRequest(memberItem.getId()));
                    }
                    return requests;
                })
                .filter(memberItems -> !memberItems.isEmpty())
                .flatMapCompletable(memberItems -> {
                    return buildAddRequest(group, memberItems);
                })
                .doOnComplete(() -> {
                    notifyRefreshed();
                });
    }

    @Override
    public Completable removeMember(GroupUserDb member) {
        return api.deleteGroupUser(member);
    }

    @Override
    public io.reactivex.Completable removeUser(int moduleId) {
        // On subscribe the updating subject gets false, and after the deletion completes it gets
        // true; a failed deletion emits nothing more there.
        return api.deleteGroup(moduleId)
                .doOnSubscribe(disposable -> {
                    onUpdateDone(disposable);
                })
                .doOnComplete(() -> {
                    onUpdateStarted();
                });
    }

    @Override
    public int getCurrentUserId() {
        return userSession.getUserId();
    }

    private void onUpdateDone(io.reactivex.disposables.Disposable disposable) throws Exception {
        updatingSubject.onNext(false);
    }

    private void notifyRefreshed() throws Exception {
        refreshedSubject.onNext(true);
    }

    private void onUpdateStarted() throws Exception {
        updatingSubject.onNext(true);
    }

    private void onSubmitStarted(io.reactivex.disposables.Disposable disposable) throws Exception {
        submittingSubject.onNext(true);
    }

    /**
     * Same completion rule as group pages, applied to the load's userPageSubject.
     */
    private void onUserPageLoaded(Integer page, UserWrapper wrapper, BehaviorSubject<Integer> userPageSubject) throws Exception {
        // Completes the paging after the last page, otherwise requests the next one
        if (page.intValue() == wrapper.getPageCount()) {
            userPageSubject.onComplete();
        }
        else {
            userPageSubject.onNext(page + 1);
        }
    }


    private Observable fetchUsersPage(PagingMemberRequest request,
                                      String sessionKey,
                                      List users,
                                      Integer page, BehaviorSubject<Integer> userPageSubject) throws Exception {
        // A module id of -1 picks the group-only user endpoint, otherwise the module endpoint;
        // both unbox the group id, so it must be non-null here.
        return (request.getModuleId().intValue() == -1
                ? api
                        .createUser(
                                sessionKey,
                                request.getGroupId().intValue(),
                                page,
                                request.getLimit(),
                                request.getSortBy(),
                                request.getSortOrder(),
                                request.getSearch()
                        )
                : api
                        .createMemberWithUser(
                                sessionKey,
                                request.getModuleId(),
                                request.getGroupId().intValue(),
                                page,
                                request.getLimit(),
                                request.getSortBy(),
                                request.getSortOrder(),
                                request.getSearch()
                        ))
                .toObservable()
                .doOnNext(wrapper -> {
                    // Advances or completes this load's page subject with the same rule as the
                    // group pages.
                    onUserPageLoaded(page, wrapper, userPageSubject);
                })
                .map(new AddUsersMapper(users));
    }

    @Override
    public Observable<List<MemberItem>> loadMemberItems(PagingMemberRequest request) {
        String sessionKey = getSessionKey();

        // Each load pages on its own subject, so a late page of an earlier load cannot end or
        // advance this one.
        BehaviorSubject<Integer> userPageSubject = BehaviorSubject.createDefault(request.getPage());
        List<MemberItem> users = new ArrayList<>();

        // Unlike the member loads, nothing is saved on completion, and errors go to
        // groupErrorSubject instead of errorSubject.
        return userPageSubject
                .hide()
                .doOnSubscribe(d -> onSubmitStarted(d))
                .concatMap(page -> fetchUsersPage(request, sessionKey, users, page, userPageSubject))
                .doOnError(e -> {
                    onUserLoadError((Throwable) e);
                })
                .doFinally(() -> resetSubmitting());
    }

    @Override
    public Observable<Boolean> observeUpdating() {
        return updatingSubject.hide();
    }

    @Override
    public Observable<Boolean> observeAdmin() {
        return adminSubject.hide();
    }

    @Override
    public Single<GroupDb> fetchGroup(int groupId, boolean showLoader) {
        return api.fetchGroupById(groupId, showLoader);
    }

    @Override
    public void refreshAdminState() {
        boolean groupFeatureEnabled = settings.isGroupFeatureEnabled();
        // Admin needs both the group feature and the chat feature enabled; if either is off the
        // flag becomes false.
        adminSubject.onNext(groupFeatureEnabled && hasPermission());
    }

    @Override
    public Single<GroupDb> updateGroupDetails(GroupDb currentGroup, String groupName, Integer userId) {
        // A module id of -1 means the group has no module and picks the user-scoped update call;
        // any other id uses the name-based call.
        if (currentGroup.getModuleId() == -1) {
            return api.fetchGroupForUser(currentGroup.getId(), groupName, userId);
        }
        return api.fetchGroupByName(currentGroup.getId(), groupName, userId);
    }

    @Override
    public Observable<Boolean> observeCanAdd() {
        return canAddSubject.hide();
    }

    @Override
    public Completable removeGroup(GroupDb group) {
        // For -1 the group goes through the archive call, otherwise through the leave call; both
        // complete even when the API fails.
        if (group.getModuleId() == -1) {
            return removeFromModule(group.getId());
        }
        return removeFromGroup(group.getId());
    }

    @Override
    public void updateAddPermission(int moduleId) {
        // The participant tab setting grants add permission outright; otherwise -1 checks tenant
        // admin in the store and any other id checks module manager.
        if (settings.isParticipantTabEnabled()) {
            canAddSubject.onNext(true);
        }
        else {
            if (moduleId == -1) {
                canAddSubject.onNext(RealmQueries.isCurrentUserTenantAdmin());
            }
            else {
                canAddSubject.onNext(RealmQueries.isModuleManager(moduleId));
            }
        }
    }

    @Override
    public Single<GroupDb> fetchGroupByToken(String token) {
        return api.fetchGroupByCode(token);
    }

    @Override
    public Single<GroupDb> fetchGroupByCode(String code, int groupId) {
        // Passes the group id first and the code second to the rename call.
        return api.renameGroup(groupId, code);
    }

    @Override
    public Observable<Boolean> observeAdded() {
        return addedSubject.hide();
    }

    @Override
    public Observable<Boolean> observeRefreshed() {
        return refreshedSubject.hide();
    }

    @Override
    public Observable<Boolean> observeEnabled() {
        return enabledSubject.hide();
    }

    private void onUserLoadError(Throwable e) throws Exception {
        groupErrorSubject.onNext(new ErrorMessage(e));
    }

    @Override
    public Observable<ErrorMessage> observeErrors() {
        return errorSubject.hide();
    }

    @Override
    public Observable<ErrorMessage> observeGroupErrors() {
        return groupErrorSubject.hide();
    }

    @Override
    public void updateEnabled(int moduleId, boolean groupActive) {
        // Same precedence as updateAddPermission, but for -1 the caller's groupActive flag decides
        // instead of a store lookup.
        if (settings.isParticipantTabEnabled()) {
            enabledSubject.onNext(true);
        }
        else {
            if (moduleId == -1) {
                enabledSubject.onNext(groupActive);
            }
            else {
                enabledSubject.onNext(RealmQueries.isModuleManager(moduleId));
            }
        }
    }

}
