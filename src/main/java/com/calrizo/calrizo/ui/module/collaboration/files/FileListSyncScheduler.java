/*
 * The listener, start, tab and cancel calls the presenter makes all come from FileListRouter; this
 * adds none.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.ui.module.filelist.FileListRouter;

public interface FileListSyncScheduler extends FileListRouter {

}
