/*
 * Adds the group, its module id and enabled-state binding to the file-list presenter.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.ui.module.filelist.FileListPresenter;

public interface GroupOverviewPresenter extends FileListPresenter {

    int getModuleId();
    GroupDb getGroup();

    void bindEnabled();
}
