/*
 * Supplies the group list's dependencies from the activity: its view, its presenter implementation
 * and the module id read from the launch extras.
 */
package com.calrizo.calrizo.ui.groups.groupactivity;

public class GroupListModule {

    private final GroupListActivity activity;

    GroupListModule(GroupListActivity activity) {
        this.activity = activity;
    }


    // Module id passed in the activity's extras, or -1 if missing.
    int getModuleId() {
        return activity != null && activity.getIntent() != null &&
                activity.getIntent().getExtras() != null ?
                activity.getIntent().getExtras().getInt("arg_module", -1) : -1;
    }

    GroupListView provideView() {
        return activity;
    }

    /**
     * Binds the presenter interface to GroupListPresenterImpl.
     */
    GroupListPresenter providePresenter(
            GroupListPresenterImpl impl) {
        return impl;
    }
}
