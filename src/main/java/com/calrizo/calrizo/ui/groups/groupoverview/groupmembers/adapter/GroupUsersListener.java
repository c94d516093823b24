/*
 * Callbacks for a user row: one for an options-button tap and one for a whole-row tap, each
 * receiving that row's user.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.groupmembers.adapter;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

public interface GroupUsersListener {
    void onOptionsClicked(GroupUserDb groupUserDb);
    void onItemClicked(GroupUserDb groupUserDb);
}
