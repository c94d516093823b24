/*
 * Navigation contract for back, sort, tab and module changes, intent launches and count updates,
 * with results typed to FileListView.
 */
package com.calrizo.calrizo.ui.module.filelist;

import android.content.Intent;

import com.calrizo.calrizo.base.ResultCallback;

public interface FileListRouter extends ResultCallback<FileListView> {
    void onBackPressed();

    void onSortChanged(int id);

    void onTabSelected(int moduleId);

    void launchIntent(Intent target);

    void onCountChanged(int moduleId);

    void onModuleChanged(int module);

}
