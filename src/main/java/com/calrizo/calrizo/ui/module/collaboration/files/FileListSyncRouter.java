/*
 * Gives FileListView a name the collaboration presenter implements; it adds no methods.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.ui.module.filelist.FileListView;

public interface FileListSyncRouter extends FileListView {
}
