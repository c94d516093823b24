/*
 * Loads a group's folder content and its module, working with GroupOverviewView listeners that
 * register through addListener.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.base.ResultCallback;

public interface GroupOverviewInteractor extends ResultCallback<GroupOverviewView> {

    void loadFolderContent(int groupId);

    void loadModule(int groupId);
}
