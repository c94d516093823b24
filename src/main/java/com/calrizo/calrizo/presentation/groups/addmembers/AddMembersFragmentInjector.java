/*
 * Assigns the presenter to an AddMembersFragment by writing its package-visible field directly.
 */
package com.calrizo.calrizo.presentation.groups.addmembers;

public final class AddMembersFragmentInjector {
    public static void injectPresenter(AddMembersFragment instance, AddMembersPresenter presenter) {
        instance.presenter = presenter;
    }
}
