/*
 * Assigns the injected presenter straight into the fragment's package-private groupPresenter
 * field.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

public final class GroupOverviewFragmentMembers {
    public static void injectPresenter(
            GroupOverviewFragment instance, GroupOverviewPresenter presenter) {
        instance.groupPresenter = presenter;
    }
}
