package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

/**
 * Called by title resource, because every GroupUserAction item has icon -1.
 */
public interface GroupUserActionListener extends ActionListener {
    void onAssignAdmin(GroupUserDb dataItem);

    void onRemoveAdmin(GroupUserDb dataItem);

    void onRemoveMember(GroupUserDb dataItem);

    void onLeaveGroup(GroupUserDb dataItem);
}
