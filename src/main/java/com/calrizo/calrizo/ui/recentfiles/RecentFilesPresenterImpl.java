/*
 * Presenter that queries Realm for the recently opened files of its module, using the root file's
 * table id and id, and hands the list straight to the view.
 */
package com.calrizo.calrizo.ui.recentfiles;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;

public class RecentFilesPresenterImpl implements RecentFilesPresenter
{
	private final RecentFilesView view;
	private final int module;
	private final FileModel file;

	public RecentFilesPresenterImpl(RecentFilesView view, int module, FileModel file)
	{
		this.view = view;
		this.module = module;
		this.file = file;
	}

	@Override
	public void loadFiles()
	{
		// Queries on the calling thread and calls showFiles before returning.
		view.showFiles(RealmQueries.getRecentlyOpenedFiles(getModule(), file.getTableId(), file.getId()));
	}

	@Override
	public void onFinish()
	{
	}

	@Override
	public void cancel()
	{
	}

	@Override
	public int getModule()
	{
		return module;
	}
}
