/*
 * A Participant built from a UserResponse. It adds a fixed flag copied from the response, saying
 * whether the person is already a member, and a selection flag that starts false.
 */
package com.calrizo.calrizo.ui.groups.addmembers.adapter;

import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.network.models.UserResponse;

public class MemberItem extends Participant {

    private final boolean memberAlready;
    private boolean selected;

    public MemberItem(UserResponse user) {
        super(user);
        this.memberAlready = user.getMemberAlready();
        this.selected = false;
    }

    public boolean isMemberAlready() {
        return memberAlready;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
