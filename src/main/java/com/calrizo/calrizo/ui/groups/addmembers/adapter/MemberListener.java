package com.calrizo.calrizo.ui.groups.addmembers.adapter;

/**
 * Callbacks from the add-members list; each passes the affected member item.
 */
public interface MemberListener {

    /**
     * triggered if a member was clicked
     */
    void onMemberClicked(MemberItem member);

    /**
     * triggered when the selection of a member changed
     */
    void onMemberSelectionChanged(MemberItem member);

}
