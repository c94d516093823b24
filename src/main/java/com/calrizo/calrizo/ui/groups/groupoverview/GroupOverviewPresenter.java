/*
 * Adds the group, the optional folder and the group's folder type to ModuleContext.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.ui.module.files.base.ModuleContext;

public interface GroupOverviewPresenter extends ModuleContext {

    FileModel getFolder();

    GroupDb getGroup();

    int getFolderType();
}
