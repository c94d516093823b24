/*
 * Assigns a presenter to a GroupsFragment by writing its presenter field directly.
 */
package com.calrizo.calrizo.group.actions;

public final class GroupActionsPresenterInjector {
    public static void injectPresenter(GroupsFragment instance, GroupsPresenter presenter) {
        instance.presenter = presenter;
    }
}
