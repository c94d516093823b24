/*
 * Sets a GroupMembersFragment's presenter field directly from a static method, with no checks.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

public final class GroupPresenterInjector {

    public static void injectPresenter(GroupMembersFragment instance, GroupMembersInteractor presenter) {
        instance.presenter = presenter;
    }
}
