package com.calrizo.calrizo.group.members;

import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Adds a member item for every user of a loaded page to the bound list and returns that list.
 */
public final class AddUsersMapper
implements Function {
    /**
     * Shared with the paging stream. Every page appends here, so items accumulate across pages.
     */
    public final List users;

    public AddUsersMapper(List users) {
        this.users = users;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List users = this.users;

        // The input must be a UserWrapper; anything else throws ClassCastException.
        for (UserResponse item : ((UserWrapper)obj).getUsers()) {
            users.add(new MemberItem(item));
        }

        // The same list instance is returned for every page.
        return users;
    }
}
