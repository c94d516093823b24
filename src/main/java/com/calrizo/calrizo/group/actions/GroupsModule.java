/*
 * Supplies a groups fragment's view, group type, module id and presenter. Type and module id are
 * read from the fragment's arguments, falling back to UNKNOWN_TYPE and -1 when the arguments or
 * their keys are absent.
 */
package com.calrizo.calrizo.group.actions;

public class GroupsModule {

    private final GroupsView view;
    private final GroupsFragment fragment;

    GroupsModule(GroupsFragment fragment) {
        this.view = fragment;
        this.fragment = fragment;
    }

    GroupType getGroupType() {
        if (fragment != null && fragment.getArguments() != null && fragment.getArguments().containsKey(GroupsFragment.ARG_GROUP_TYPE)) {
            return (GroupType) fragment.getArguments().getSerializable(GroupsFragment.ARG_GROUP_TYPE);
        } else {
            return GroupType.UNKNOWN_TYPE;
        }
    }

    int getModuleId() {
        if (fragment != null && fragment.getArguments() != null && fragment.getArguments().containsKey(GroupsFragment.ARG_MODULE)) {
            // newInstance stores the id boxed through putSerializable, and getInt still reads it
            // back as an Integer.
            return fragment.getArguments().getInt(GroupsFragment.ARG_MODULE, -1);
        } else {
            return -1;
        }
    }

    GroupsView getView() {
        return view;
    }

    GroupsPresenter providePresenter(GroupActionsPresenterImpl presenter) {
        return presenter;
    }
}
