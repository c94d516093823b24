/*
 * Callbacks through which the members presenter updates the screen: member list, add-member
 * visibility, loading state, closing and group changes.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

import java.util.List;

public interface GroupMembersView extends ModuleView {
    void onGroupChanged(GroupUserDb item);

    void closeScreen();

    void showMembers(List<GroupUserDb> items);

    void setAddMemberVisible(boolean visible);

    void hideLoading();

    void showLoading();
}
