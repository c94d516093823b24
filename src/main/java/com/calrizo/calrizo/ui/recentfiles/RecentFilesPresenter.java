/*
 * Loads the recent list into the view and reports the module number.
 */
package com.calrizo.calrizo.ui.recentfiles;

import com.calrizo.calrizo.base.Cancellable;

public interface RecentFilesPresenter extends Cancellable
{
	void loadFiles();

	int getModule();
}
