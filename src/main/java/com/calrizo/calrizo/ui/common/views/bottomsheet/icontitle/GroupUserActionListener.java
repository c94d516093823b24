/*
 * Callbacks for the per-member menu of a group, each receiving the GroupUserDb entry the action
 * targets. MenuBottomSheet picks among the four methods by the clicked item's title resource,
 * because none of the member actions has an icon.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

public interface GroupUserActionListener extends ActionListener {
    /**
     * Ignores every action; the start value of hosts that forward to a fragment not yet attached.
     */
    GroupUserActionListener EMPTY = new GroupUserActionListener() {
        @Override
        public void onAssignAdmin(GroupUserDb dataItem) {
        }

        @Override
        public void onRemoveAdmin(GroupUserDb dataItem) {
        }

        @Override
        public void onRemoveMember(GroupUserDb dataItem) {
        }

        @Override
        public void onLeaveGroup(GroupUserDb dataItem) {
        }
    };

    /**
     * Offered only in owner menus built with adminItem false.
     */
    void onAssignAdmin(GroupUserDb dataItem);

    void onRemoveAdmin(GroupUserDb dataItem);

    void onRemoveMember(GroupUserDb dataItem);

    void onLeaveGroup(GroupUserDb dataItem);
}
