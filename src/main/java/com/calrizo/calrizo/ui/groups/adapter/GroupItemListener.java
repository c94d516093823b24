package com.calrizo.calrizo.ui.groups.adapter;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

/**
 * Callbacks for clicks on a group row; each gets the group user the row was bound to.
 */
public interface GroupItemListener {

    /**
     * triggered when a item in the recyclerview was clicked
     */
    void onGroupClicked(GroupUserDb group);

    /**
     * triggered when the menu of an item was clicked
     */
    void onGroupMenuClicked(GroupUserDb group);

    /**
     * Triggered when the favorite button of a groupItem was clicked
     */
    void onGroupFavoriteClicked(GroupUserDb group);
}
