/*
 * Operations the members screen asks of its presenter: loading and searching members, admin role
 * changes, removal, group details and group-change subscription. Being Cancellable, it can be
 * stopped together with the screen's other modules.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

public interface GroupMembersInteractor extends Cancellable {
    boolean canManageMembers();

    GroupDb getGroup();

    void setAdminRole(GroupUserDb item, boolean isAdmin);

    void removeMember(GroupUserDb item);

    void subscribeToGroupChanges();

    boolean isCurrentUserAdmin();

    /**
     * The fragment calls this after the user confirms leaving the group.
     */
    void loadMemberDetails(GroupUserDb member);

    void bindSearchView(SearchView searchView);

    void loadParticipants();
}
