/*
 * Wraps the members fragment for dependency injection: it serves the fragment as GroupMembersView,
 * reads the fragment's group argument and exposes the presenter implementation as
 * GroupMembersInteractor.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

public class GroupMembersPresenterModule {

    private final GroupMembersView view;
    private final GroupMembersFragment fragment;

    GroupMembersPresenterModule(GroupMembersFragment fragment) {
        this.view = fragment;
        this.fragment = fragment;
    }

    GroupDb getGroup() {
        // Null when the fragment or its arguments are missing or arg_group is absent; the group
        // factory rejects that null.
        return fragment != null && fragment.getArguments() != null ? fragment.getArguments().getParcelable("arg_group") : null;
    }

    GroupMembersView getView() {
        return view;
    }

    GroupMembersInteractor bindInteractor(GroupMembersPresenterImpl presenter) {
        return presenter;
    }
}
