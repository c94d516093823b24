/*
 * Turns the activity's launch extras into the presenter's inputs: the group and an optional
 * folder. It also supplies the navigator and the presenter binding.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.query.RealmQueries;

public class GroupOverviewModule {

    private final GroupOverviewActivity activity;

    GroupOverviewModule(GroupOverviewActivity activity) {
        this.activity = activity;
    }


    // Folder whose id was passed in the activity's extras, or null if none.
    FileModel provideFolder() {
        String folderId = activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null ?
                activity.getIntent().getExtras().getString("arg_folder", null) : null;
        return folderId != null ? RealmQueries.getFileById(folderId) : null;
    }

    GroupDb provideGroup() {
        // Returns null when the extras or arg_group are absent; GroupFactory then rejects the
        // null, and the presenter constructor also needs a group to read its id.
        return activity != null && activity.getIntent() != null &&
                activity.getIntent().getExtras() != null ?
                activity.getIntent().getExtras().getParcelable("arg_group"): null;
    }

    GroupOverviewNavigator provideNavigator() {
        return activity;
    }

    /**
     * Binds the presenter interface to GroupOverviewPresenterImpl.
     */
    GroupOverviewPresenter providePresenter(GroupOverviewPresenterImpl impl) {
        return impl;
    }

}
