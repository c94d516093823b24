/*
 * Router used by GroupOverviewFiles, adding nothing to FileListRouter.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.ui.module.filelist.FileListRouter;

public interface SyncPresenter extends FileListRouter {

}
