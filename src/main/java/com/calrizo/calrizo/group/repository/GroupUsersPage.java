/*
 * Holds one page of group users together with a count and two page offsets. All fields are set
 * once in the constructor and read through getters.
 */
package com.calrizo.calrizo.group.repository;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

import java.util.List;

public class GroupUsersPage {
    private final List<GroupUserDb> users;
    private final int count;
    /**
     * The offsets are boxed Integers, so they can hold null, while count is a plain int that
     * cannot.
     */
    private final Integer previousOffset;
    private final Integer nextOffset;

    public GroupUsersPage(List<GroupUserDb> users, int count, Integer previousOffset, Integer nextOffset, String filter) {
        this.users = users;
        this.count = count;
        this.previousOffset = previousOffset;
        this.nextOffset = nextOffset;
    }

    public Integer getNextOffset() {
        return nextOffset;
    }

    public List<GroupUserDb> getUsers() {
        return users;
    }

    public int getCount() {
        return count;
    }

    public Integer getPreviousOffset() {
        return previousOffset;
    }
}
