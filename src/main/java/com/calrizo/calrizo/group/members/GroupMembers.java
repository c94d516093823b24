package com.calrizo.calrizo.group.members;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.domain.commands.groups.GroupUpdate;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;

import io.reactivex.Observable;
import io.reactivex.d0;

import java.util.List;

/**
 * Group membership operations. Paged loads emit once per fetched page and complete after the last
 * one.
 */
public interface GroupMembers {
    Observable<Boolean> observeAdmin();

    /**
     * Emits once per page, then completes after the page count is reached.
     */
    Observable<List<GroupUserDb>> loadGroupMembers(PagingMemberRequest request);

    io.reactivex.c_2 removeUser(int memberId);

    io.reactivex.c_2 removeMember(GroupUserDb member);

    int getCurrentUserId();

    Observable<Boolean> observeCanAdd();

    Observable<Boolean> observeAdded();

    Observable<Boolean> observeUpdating();

    d0<GroupUserDb> setMemberAdmin(GroupUserDb member, boolean admin);

    void refreshAdminState();

    Observable<ErrorMessage> observeErrors();

    Observable<Boolean> observeRefreshed();


    Observable<Boolean> observeEnabled();

    d0<GroupDb> fetchGroup(int groupId, boolean showLoader);

    void updateEnabled(int moduleId, boolean groupActive);

    Observable<ErrorMessage> observeGroupErrors();

    d0<GroupDb> updateGroupDetails(GroupDb currentGroup, String groupName, Integer userId);

    void updateAddPermission(int moduleId);

    /**
     * Emits the growing list of member items after each page.
     */
    Observable<List<MemberItem>> loadMemberItems(PagingMemberRequest request);

    Observable<Boolean> observeSubmitting();

    io.reactivex.c_2 removeGroup(GroupDb currentGroup);

    d0<GroupDb> fetchGroupByCode(String code, int groupId);

    d0<GroupDb> fetchGroupByToken(String token);

    d0<GroupDb> updateGroup(GroupDb groupDb, GroupUpdate groupUpdate);

    io.reactivex.c_2 addMembers(GroupDb group, List<MemberItem> users);

    boolean hasPermission();
}
