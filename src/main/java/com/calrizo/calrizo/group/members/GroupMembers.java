/*
 * Contract for group and module membership: paged member loading, adding and removing members or
 * groups, group lookups and updates. A set of boolean and error streams reports loading,
 * permission, refresh and failure state. Permission and enabled state are pushed into those
 * streams by the void update methods, while loads, lookups and changes are returned as RxJava
 * types.
 */
package com.calrizo.calrizo.group.members;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.domain.commands.groups.GroupUpdate;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface GroupMembers {
    Observable<Boolean> observeAdmin();

    Observable<List<GroupUserDb>> loadGroupMembers(PagingMemberRequest request);

    io.reactivex.Completable removeUser(int memberId);

    io.reactivex.Completable removeMember(GroupUserDb member);

    int getCurrentUserId();

    Observable<Boolean> observeCanAdd();

    Observable<Boolean> observeAdded();

    Observable<Boolean> observeUpdating();

    Single<GroupUserDb> setMemberAdmin(GroupUserDb member, boolean admin);

    void refreshAdminState();

    Observable<ErrorMessage> observeErrors();

    Observable<Boolean> observeRefreshed();


    Observable<Boolean> observeEnabled();

    Single<GroupDb> fetchGroup(int groupId, boolean showLoader);

    void updateEnabled(int moduleId, boolean groupActive);

    Observable<ErrorMessage> observeGroupErrors();

    Single<GroupDb> updateGroupDetails(GroupDb currentGroup, String groupName, Integer userId);

    void updateAddPermission(int moduleId);

    Observable<List<MemberItem>> loadMemberItems(PagingMemberRequest request);

    Observable<Boolean> observeSubmitting();

    io.reactivex.Completable removeGroup(GroupDb currentGroup);

    Single<GroupDb> fetchGroupByCode(String code, int groupId);

    Single<GroupDb> fetchGroupByToken(String token);

    Single<GroupDb> updateGroup(GroupDb groupDb, GroupUpdate groupUpdate);

    io.reactivex.Completable addMembers(GroupDb group, List<MemberItem> users);

    boolean hasPermission();
}
