/*
 * Supplies the add-members dependencies from one fragment: the fragment as AddMembersView, the
 * group from its arguments and AddMembersPresenterImpl as the presenter.
 */
package com.calrizo.calrizo.presentation.groups.addmembers;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

public class AddMembersModule {

    private final AddMembersView view;
    private final AddMembersFragment fragment;

    AddMembersModule(final AddMembersFragment frag) {
        this.fragment = frag;
        this.view = frag;
    }

    /**
     * Returns null when there are no arguments or no "arg_group" entry; the provide factory then
     * rejects it through checkNotNullFromProvides.
     */
    GroupDb provideGroup() {
        if (fragment != null && fragment.getArguments() != null) {
            return fragment.getArguments().getParcelable("arg_group");
        }

        return null;
    }

    AddMembersView provideView() {
        return view;
    }

    AddMembersPresenter providePresenter(AddMembersPresenterImpl adapter) {
        return adapter;
    }
}
