/*
 * Screen contract the recent-files presenter calls with each loaded list of files.
 */
package com.calrizo.calrizo.ui.recentfiles;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.base.ModuleView;

import java.util.List;

public interface RecentFilesView extends ModuleView
{
	void showFiles(List<FileModel> files);
}
