/*
 * Injection entry point that fills a GroupMembersFragment's dependencies.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

public interface GroupMembersModule {
    void inject(GroupMembersFragment fragment);
}
