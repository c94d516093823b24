package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.core.db.group.GroupUpdate;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;

import io.reactivex.Observable;
import io.reactivex.c_2;
import io.reactivex.d0;

public interface GroupsApi {

    c_2 archiveGroup(int id);

    c_2 deleteGroup(int id);

    c_2 deleteGroupUser(GroupUserDb member);

    /**
     * Eight positional arguments, several sharing a type; keep searchText, sortHeader,
     * sortDirection and filter in this order.
     */
    Observable<GroupUserPagingWrapper> fetchGroupUsers(String searchText, Integer groupId, Integer offset, Integer limit, Integer tenantId, String sortHeader, String sortDirection, String filter);

    d0<GroupDb> fetchGroupById(final int groupId, final boolean cacheOnly);

    d0<GroupUserDb> fetchGroupUser(int groupId, boolean cacheOnly, boolean verifyGroupExists);

    d0<GroupDb> fetchGroupForUser(int groupId, String firstName, Integer tenantId);

    d0<GroupDb> fetchGroupByName(int tenantId, String name, Integer userId);

    d0<GroupDb> fetchGroupByCode(final String code);

    d0<GroupDb> renameGroup(final int groupId, final String newName);

    d0<GroupDb> updateGroup(GroupDb group, GroupUpdate request);

    c_2 addMember(AddMemberRequest request);

    /**
     * tenantId is a primitive int and cannot be null; userId and useUkProfile are boxed and may
     * be.
     */
    d0<UserWrapper> createUser(String role, int tenantId, Integer userId, Integer useUkProfile,
                               String firstName, String lastName, String email);

    /**
     * Parameter order differs from createUser: firstName comes first and lastName follows
     * useUkProfile.
     */
    d0<UserWrapper> createMemberWithUser(String firstName,
                                         Integer recaptchaType,
                                         int tenantId,
                                         Integer userId,
                                         Integer useUkProfile,
                                         String lastName,
                                         String recaptchaToken,
                                         String timeZone);


    c_2 leaveGroup(int id);

    /**
     * Like fetchGroupUsers but with userId inserted after tenantId, so argument positions differ
     * between the two.
     */
    Observable<GroupUserPagingWrapper> searchGroupUsers(String searchText, Integer groupId, Integer offset, Integer limit, Integer tenantId, Integer userId, String sortHeader, String sortDirection, String filter);

}
