/*
 * Implements GroupsApi by sending group and group-member requests through the inherited session
 * with the token from getSessionToken(), and by mirroring the results in a local store. Calls that
 * return a group map the network response through a mapper built with this repository, then read
 * the stored GroupDb back with RealmQueries by id. Delete calls remove the local record in
 * doOnComplete, only after the server call succeeds. Every local write or delete sits in a try
 * that logs with Timber instead of failing the stream. The public ...Sync methods expose the
 * private cache helpers without checked exceptions.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.data.groupcleanup.GroupIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupSaver;
import com.calrizo.calrizo.data.groupcleanup.GroupUserIdDeleter;
import com.calrizo.calrizo.data.groupcleanup.GroupUserSaver;
import com.calrizo.calrizo.domain.commands.groups.GroupUpdate;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;
import com.calrizo.calrizo.network.models.groups.requests.AssignAdminRequest;
import com.calrizo.calrizo.network.models.groups.requests.CreateGroupRequest;
import com.calrizo.calrizo.network.models.groups.requests.ImageRequest;
import com.calrizo.calrizo.network.models.groups.requests.PatchGroupRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;
import com.calrizo.calrizo.network.models.misc.AttachmentResponse;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import okhttp3.MultipartBody;

import timber.log.Timber;

public class GroupRepositoryImpl extends BaseApiPresenter implements GroupsApi {

    /**
     * Writes a GroupDb to the local store; used by cacheGroupInfo, cacheGroupResponse,
     * cacheExistingGroup and cacheGroupIfExists.
     */
    private final GroupSaver dbDao;
    /**
     * Deletes a local group by int id; archiveGroup, leaveGroup and deleteGroup all end in this
     * same call.
     */
    private final GroupIdDeleter groupMemberDao;
    /**
     * Deletes a local member by the GroupUserDb id, once deleteGroupUser's server call has
     * completed.
     */
    private final GroupUserIdDeleter groupUserApi;
    /**
     * Writes a GroupUserDb: single members from fetchGroupUser and cacheGroupWrapper, and each
     * member of a page in cacheGroupUsers.
     */
    private final GroupUserSaver groupUserDbDao;

    /**
     * Package-private; the inherited members the request methods rely on are not set here, and
     * GroupRepositoryImplFactory sets them right after construction.
     */
    GroupRepositoryImpl(GroupSaver dbDao, GroupIdDeleter groupMemberDao, GroupUserIdDeleter groupUserApi, GroupUserSaver groupUserDbDao) {
        this.dbDao = dbDao;
        this.groupMemberDao = groupMemberDao;
        this.groupUserApi = groupUserApi;
        this.groupUserDbDao = groupUserDbDao;
    }

    @Override
    public Observable<GroupUserPagingWrapper> listGroupUsers(
            String sessionToken, Integer id, Integer filter,
            Integer perPage, Integer page,
            Integer pageNumber,
            String search, String sortBy,
            String order
    ) {
        // As in the other request methods here, the token sent is getSessionToken(); the
        // sessionToken parameter is not read.
        return toPagedObservable(
                session.getGroupUsers(
                        getSessionToken(), id, filter, perPage, page, pageNumber, search, sortBy, order
                )
        );
    }

    @Override
    public Single<GroupDb> fetchGroupById(
            int id, boolean activate
    ) {
        // Sends a patch whose only set field is the activate flag through setFavourite, then reads
        // the stored GroupDb by the mapped response's id, so the Single emits the local record. If
        // that lookup gives null, RxJava 2's map signals a NullPointerException instead of
        // emitting.
        return session.setFavourite(
                getSessionToken(), id, new PatchGroupRequest(null, activate,null)
        )
                .map(new GroupWrapperMapper(this))
                .map((wrapper) -> {
                    return RealmQueries.getGroupById(wrapper.getId());
                });

    }

    @Override
    public Observable<GroupUserPagingWrapper> searchGroupUsers(
            String sessionToken,
            Integer filter,
            Integer perPage,
            Integer page,
            Integer pageNumber,
            String search,
            String sortBy,
            String order
    ) {
        // Same paging path as listGroupUsers but with no group id, through getGeneralGroupUsers.
        return toPagedObservable(session.getGeneralGroupUsers(
                getSessionToken(), filter, perPage, page, pageNumber, search, sortBy, order
        ));
    }

    /**
     * Maps the single page through GroupUsersPagingMapper and turns it into an Observable that
     * emits that one page and completes, or errors if the request or mapper fails.
     */
    private Observable<GroupUserPagingWrapper> toPagedObservable(Single<GroupUserPagingWrapper> response) {
        return response.map(
                new GroupUsersPagingMapper(this)
        ).toObservable();
    }

    private boolean isCurrentUserTenantAdmin() {
        // Reads the stored current profile synchronously on the calling thread.
        return RealmQueries.getCurrentProfile().isTenantAdmin();
    }

    @Override
    public Single<GroupDb> fetchGroupForUser(
            int groupId,
            String name,
            Integer image
    ) {
        // A null image leaves the patch's image field null, so only the name is sent; image 42
        // becomes new ImageRequest(42). The result is then read back from the store by the
        // returned id.
        return session.updateGroup(
                getSessionToken(), groupId,
                new PatchGroupRequest(name, null, image == null ? null : new ImageRequest(image))
        )
                .map(new GroupsDeleteMapper(this))
                .map((wrapper) -> {
                    return RealmQueries.getGroupById(wrapper.getId());
                });
    }

    @Override
    public Single<GroupUserDb> fetchGroupUser(
            int groupAdminId,
            boolean isAdmin,
            boolean admin
    ) {
        // admin goes to assignGroupAdmin as a direct argument while isAdmin travels in the
        // AssignAdminRequest body; the response is stored as a GroupUserDb and that object is
        // emitted.
        return session.assignGroupAdmin(getSessionToken(), groupAdminId, admin, new AssignAdminRequest(isAdmin))
                .map((wrapper) -> saveGroupUser(wrapper));
    }

    private GroupUserDb saveGroupUser(GroupModelWrapper wrapper) throws Exception {
        // The GroupUserDb is built outside the try, so a conversion failure errors the Single; a
        // failed save is only logged, and the unsaved object is still returned.
        GroupUserDb user = new GroupUserDb(wrapper);
        try {
            groupUserDbDao.execute(user);
        } catch (Throwable e) {
            Timber.e(e, "Error saving group");
        }
        return user;
    }

    @Override
    public Single<GroupDb> fetchGroupByName(
            int groupId,
            String name,
            Integer image
    ) {
        // Same request shape as fetchGroupForUser, but sent through updateModuleGroup and mapped
        // with GroupsUpdateMapper.
        return session.updateModuleGroup(
                getSessionToken(), groupId,
                new PatchGroupRequest(name, null, image == null ? null : new ImageRequest(image))
        )
                .map(new GroupsUpdateMapper(this))
                .map((wrapper) -> {
                    return RealmQueries.getGroupById(wrapper.getId());
                });
    }

    @Override
    public Single<UserWrapper> createUser(
            String sessionToken,
            int filter,
            Integer perPage,
            Integer page,
            String search, String sortBy, String order
    ) {
        // The admin check runs when createUser is called, not on subscription, so the profile at
        // that moment fixes the branch. Tenant admins query getUsers with the fixed "groupMember"
        // argument; others go to getParticipantUsersByGroup, which takes no such argument.
        if (isCurrentUserTenantAdmin()) {
            return session.getUsers(
                    getSessionToken(), filter, perPage, "groupMember", page, search, sortBy, order
            );
        } else {
            return session.getParticipantUsersByGroup(
                    getSessionToken(), filter, perPage, page, search, sortBy, order
            );
        }
    }

    @Override
    public Single<UserWrapper> createMemberWithUser(
            String sessionToken,
            Integer filter,
            int perPage,
            Integer page,
            Integer pageNumber,
            String search,
            String sortBy,
            String order
    ) {
        // Passed straight to the session with no mapping or caching.
        return session.getParticipantsAndResponsibles(
                getSessionToken(), filter, perPage, page, pageNumber, search, sortBy, order
        );
    }

    @Override
    public Single<GroupDb> fetchGroupByCode(String code) {
        // Creates a group from a single code through createGeneralGroup, maps with
        // GroupsResponseMapper, then emits the stored record for the returned id.
        return session.createGeneralGroup(
                getSessionToken(), new CreateGroupRequest(code)
        )
                .map(new GroupsResponseMapper(this))
                .map((wrapper) -> {
                    return RealmQueries.getGroupById(wrapper.getId());
                });
    }
    @Override
    public Single<GroupDb> updateGroup(
            GroupDb group,
            GroupUpdate update
    ) {
        // The multipart part is built when updateGroup is called, before any subscription, so an
        // exception while building it throws to the caller instead of erroring the Single.
        MultipartBody.Part file = FileUtils.createMultipartPart(
                "file", update.getFileName(), update.getFile()
        );
        // Runs in order: upload the file, patch the group with the returned attachment id, then
        // reread the group by the original group.getId(). The patch result is ignored, and the
        // lookup happens only after the whole patch chain, mapper included, has finished.
        return session.uploadAttachment(getSessionToken(), file)
                .flatMap(attachment -> updateGroupAfterUpload(group, attachment))
                .map(it -> RealmQueries.getGroupById(group.getId()));
    }

    private SingleSource<GroupDb> updateGroupAfterUpload(
            GroupDb group, AttachmentResponse image
    ) throws Exception {
        // A moduleId of -1 (a general group) sends the patch through updateGroup, and any other
        // value sends it through updateModuleGroup. Both keep the current name and change only the image.
        return group.getModuleId() == -1
                ? fetchGroupForUser(group.getId(), group.getName(), image.getId())
                : fetchGroupByName(group.getId(), group.getName(), image.getId());
    }

    @Override
    public Completable deleteGroupUser(GroupUserDb user) {
        // The local member record is removed only in the action handed to doOnComplete. A failure there is
        // logged and not passed on.
        return session.deleteGroupUser(getSessionToken(), user.getId())
                .doOnComplete(()-> deleteGroupFromDb(user));
    }

    private void deleteGroupFromDb(GroupUserDb user) throws Exception {
        try {
            groupUserApi.execute(user.getId());
        } catch (Throwable e) {
            Timber.e(e, "Error deleting group");
        }
    }

    @Override
    public Completable archiveGroup(int id) {
        // archiveGroup, leaveGroup and deleteGroup each call a different endpoint
        // (deleteGeneralGroup, deleteModuleGroup, leaveGroup). On success each removes the local
        // group through groupMemberDao.execute(id). If the server call fails, doOnComplete never
        // runs and the local record stays.
        return session.deleteGeneralGroup(
                getSessionToken(), id
        )
                .doOnComplete(() -> deleteCachedGroup(id));
    }

    @Override
    public Completable leaveGroup(int id) {
        return session.deleteModuleGroup(getSessionToken(), id)
                .doOnComplete(()-> deleteCachedGroupMember(id));
    }

    @Override
    public Completable deleteGroup(int id) {
        return session.leaveGroup(getSessionToken(), id)
                .doOnComplete(()-> deleteCachedGroupRecord(id));
    }

    @Override
    public Single<GroupDb> renameGroup(
            int id,
            String title
    ) {
        // Sends CreateGroupRequest(title, id) through createModuleGroup, maps with
        // GroupsLoadMapper and emits the stored group for the returned id.
        return session.createModuleGroup(
                getSessionToken(), new CreateGroupRequest(title, id)
        )
                .map(new GroupsLoadMapper(this))
                .map((wrapper) -> {
                    return RealmQueries.getGroupById(wrapper.getId());
                });
    }

    @Override
    public Completable addMember(AddMemberRequest request) {
        // Only the server call; no local member record is written here.
        return session.addGroupMember(getSessionToken(), request);
    }

    private GroupsModelResponse cacheGroupInfo(
            GroupsModelResponse response
    ) throws Exception {
        // The GroupDb is built before the try, so a conversion failure propagates while a save
        // failure is only logged. Either way the response is returned unchanged for the next
        // stage.
        GroupDb db = new GroupDb(response);
        try {
            dbDao.execute(db);
        } catch (Throwable e) {
            Timber.e(e, "Error saving group");
        }
        return response;
    }

    private GroupModelWrapper cacheGroupWrapper(
            GroupModelWrapper response
    ) throws Exception {
        // Unlike cacheGroupInfo, the GroupUserDb is built inside the try, so a conversion failure
        // is logged too and never propagates.
        try {
            GroupUserDb db = new GroupUserDb(response);
            groupUserDbDao.execute(db);
        } catch (Throwable e) {
            Timber.e(e, "Error saving group");
        }
        return response;
    }

    private GroupsModelResponse cacheGroupResponse(
            GroupsModelResponse response
    ) throws Exception {
        // Same steps as cacheGroupInfo: conversion outside the try, save inside.
        GroupDb db = new GroupDb(response);
        try {
            dbDao.execute(db);
        } catch (Throwable e) {
            Timber.e(e, "Error saving group");
        }
        return response;
    }

    private GroupsModelResponse cacheExistingGroup(GroupsModelResponse response) throws Exception {
        // Only refreshes a group already in the store. A response with id 7 is saved only when
        // getGroupById(7) is non-null; otherwise nothing is written and the response passes
        // through.
        GroupDb existing = RealmQueries.getGroupById(response.getId());
        if (existing == null) {
            return response;
        }
        try {
            GroupDb db = new GroupDb(response);
            dbDao.execute(db);
        } catch (Throwable e) {
            Timber.e(e, "Error saving group");
        }
        return response;
    }

    private GroupUserPagingWrapper cacheGroupUsers(
            GroupUserPagingWrapper response
    ) throws Exception {
        // Saves each member separately, so one failed save is logged and the loop moves on to the
        // next; an empty page writes nothing.
        for (GroupModelWrapper group: response.getGroupModelWrappers()) {
            GroupUserDb db = new GroupUserDb(group);
            try {
                groupUserDbDao.execute(db);
            } catch (Throwable e) {
                Timber.e(e, "Error saving group");
            }
        }
        return response;
    }

    private void deleteCachedGroup(int id) throws Exception {
        // A failed local delete is logged with the id, and the Completable still completes.
        try {
            groupMemberDao.execute(id);
        } catch (Throwable e) {
            Timber.e(e, "Cannot delete: %d", id);
        }
    }

    private void deleteCachedGroupMember(int id) throws Exception {
        try {
            groupMemberDao.execute(id);
        } catch (Throwable e) {
            Timber.e(e, "Cannot delete: %d", id);
        }
    }

    private void deleteCachedGroupRecord(int id) throws Exception {
        try {
            groupMemberDao.execute(id);
        } catch (Throwable e) {
            Timber.e(e, "Cannot delete: %d", id);
        }
    }

    /**
     * Public entry points for the private helpers that declare throws Exception. Anything that
     * escapes them is rethrown unchanged, not wrapped, through rethrowUnchecked.
     */
    public GroupModelWrapper cacheGroupWrapperSync(GroupModelWrapper wrapper) {
        try {
            return cacheGroupWrapper(wrapper);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public GroupsModelResponse cacheGroupResponseSync(GroupsModelResponse response) {
        try {
            return cacheGroupResponse(response);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public GroupsModelResponse cacheGroupInfoSync(GroupsModelResponse response) {
        try {
            return cacheGroupInfo(response);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public GroupUserPagingWrapper cacheGroupUsersSync(GroupUserPagingWrapper response) {
        try {
            return cacheGroupUsers(response);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public GroupsModelResponse cacheGroupIfExistsSync(GroupsModelResponse response) {
        try {
            return cacheGroupIfExists(response);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public GroupsModelResponse cacheExistingGroupSync(GroupsModelResponse response) {
        try {
            return cacheExistingGroup(response);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Same check-then-save steps as cacheExistingGroup: nothing is written when no group with the
     * response id is stored.
     */
    private GroupsModelResponse cacheGroupIfExists(GroupsModelResponse response) throws Exception {
        GroupDb existing = RealmQueries.getGroupById(response.getId());
        if (existing == null) {
            return response;
        }
        try {
            GroupDb db = new GroupDb(response);
            dbDao.execute(db);
        } catch (Throwable e) {
            Timber.e(e, "Error saving group");
        }
        return response;
    }

    /**
     * sneakyThrow always throws, so the return is never reached. The return type only
     * lets callers write throw rethrowUnchecked(e).
     */
    private static RuntimeException rethrowUnchecked(Throwable throwable) {
        return GroupRepositoryImpl.<RuntimeException>sneakyThrow(throwable);
    }

    // Throws the given throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        // The generic cast is erased at runtime, so the original throwable, checked or not, is
        // thrown as it is.
        throw (T) throwable;
    }

}
