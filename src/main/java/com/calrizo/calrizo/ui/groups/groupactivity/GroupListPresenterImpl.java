/*
 * Answers the activity's requests for the module id it was built with and for the toolbar title.
 * It reads the title from the Realm module record on every call.
 */
package com.calrizo.calrizo.ui.groups.groupactivity;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.query.RealmQueries;

public class GroupListPresenterImpl implements GroupListPresenter {

    private final int moduleId;
    private final GroupListView view;

    GroupListPresenterImpl(GroupListView view,
                           int moduleId) {

        this.moduleId = moduleId;
        this.view = view;
    }

    private ModuleDb getModule() {
        return RealmQueries.getModuleById(moduleId);
    }

    @Override public String getTitle() {
        return getModule().getModuleName();
    }

    @Override public int getModuleId() {
        return moduleId;
    }

    /**
     * GroupListActivity.onCreate calls this method, but it does nothing here, and neither does
     * cancel.
     */
    @Override
    public void onFinish() {  }

    @Override
    public void cancel() {

    }
}
