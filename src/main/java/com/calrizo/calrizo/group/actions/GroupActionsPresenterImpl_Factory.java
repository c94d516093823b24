/*
 * Builds a GroupActionsPresenterImpl and casts the untyped group type to GroupType; passing any
 * other type throws ClassCastException.
 */
package com.calrizo.calrizo.group.actions;

import com.calrizo.calrizo.group.members.GroupMembers;


public final class GroupActionsPresenterImpl_Factory {

    public static GroupActionsPresenterImpl newInstance(GroupsView view, GroupMembers repository, Object groupType, int moduleId) {
        return new GroupActionsPresenterImpl(view, repository, (GroupType) groupType, moduleId);
    }
}
