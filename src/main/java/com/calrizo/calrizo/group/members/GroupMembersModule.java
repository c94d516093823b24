/*
 * Binding method that maps GroupMembersImpl to the GroupMembers interface and returns its argument
 * unchanged.
 */
package com.calrizo.calrizo.group.members;

public class GroupMembersModule {

    GroupMembers bindGroupMembers(GroupMembersImpl impl) {
        return impl;
    }
}
