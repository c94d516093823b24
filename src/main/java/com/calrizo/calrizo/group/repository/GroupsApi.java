/*
 * Declares the group operations. Changes such as archive, delete, leave and add member report only
 * completion, while lookups, renames and updates return a single GroupDb, GroupUserDb or
 * UserWrapper. User searches stream paging wrappers.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.domain.commands.groups.GroupUpdate;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface GroupsApi {

    Completable archiveGroup(int id);

    Completable deleteGroup(int id);

    Completable deleteGroupUser(GroupUserDb member);

    /**
     * Takes eight positional arguments, four of them Strings and four Integers, so swapping two
     * values of the same type still compiles.
     */
    Observable<GroupUserPagingWrapper> searchGroupUsers(String searchText, Integer groupId, Integer offset, Integer limit, Integer tenantId, String sortHeader, String sortDirection, String filter);

    Single<GroupDb> fetchGroupById(final int groupId, final boolean cacheOnly);

    /**
     * Takes two boolean flags side by side, and the compiler does not catch them passed in the
     * wrong order.
     */
    Single<GroupUserDb> fetchGroupUser(int groupId, boolean cacheOnly, boolean verifyGroupExists);

    Single<GroupDb> fetchGroupForUser(int groupId, String firstName, Integer tenantId);

    Single<GroupDb> fetchGroupByName(int tenantId, String name, Integer userId);

    Single<GroupDb> fetchGroupByCode(final String code);

    Single<GroupDb> renameGroup(final int groupId, final String newName);

    Single<GroupDb> updateGroup(GroupDb group, GroupUpdate request);

    Completable addMember(AddMemberRequest request);

    /**
     * role, firstName, lastName and email are all Strings, so only the caller keeps them in the
     * right order.
     */
    Single<UserWrapper> createUser(String role, int tenantId, Integer userId, Integer useUkProfile,
                               String firstName, String lastName, String email);

    /**
     * The argument order differs from createUser, since firstName comes first and tenantId third,
     * so the two calls cannot share an argument list.
     */
    Single<UserWrapper> createMemberWithUser(String firstName,
                                         Integer recaptchaType,
                                         int tenantId,
                                         Integer userId,
                                         Integer useUkProfile,
                                         String lastName,
                                         String recaptchaToken,
                                         String timeZone);


    Completable leaveGroup(int id);

    /**
     * Like searchGroupUsers but with userId inserted after tenantId, so argument positions differ
     * between the two.
     */
    Observable<GroupUserPagingWrapper> listGroupUsers(String searchText, Integer groupId, Integer offset, Integer limit, Integer tenantId, Integer userId, String sortHeader, String sortDirection, String filter);

}
