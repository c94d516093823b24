package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.ui.module.files.list.FileListView;

/**
 * A marker type over FileListView that adds no methods.
 */
public interface FileListSyncRouter extends FileListView {
}
