/*
 * Builds a new GroupOverviewPresenterImpl from its four dependencies on each call; a null group
 * fails inside the constructor.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

public final class GroupOverviewPresenterImplFactory {
  public static GroupOverviewPresenterImpl create(GroupOverviewNavigator view, FileModel folder,
      GroupDb group, GroupOverviewInteractor interactor) {
    return new GroupOverviewPresenterImpl(view, folder, group, interactor);
  }
}
