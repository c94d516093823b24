/*
 * Marks the group overview's view type, adding nothing to FileListView.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.ui.module.filelist.FileListView;

public interface GroupOverviewView extends FileListView {
}
