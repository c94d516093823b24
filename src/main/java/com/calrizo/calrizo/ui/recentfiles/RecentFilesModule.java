/*
 * Reads the recent-files activity's intent to supply the root file, the module number and the view
 * to the factories. It keeps the activity as the view.
 */
package com.calrizo.calrizo.ui.recentfiles;

import android.content.Intent;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;

public class RecentFilesModule
{
	private final RecentFilesView view;
	private final Intent intent;

	RecentFilesModule(RecentFilesActivity activity)
	{
		this.view = activity;
		intent = activity.getIntent();
	}

	FileModel provideFile()
	{
		// Null when there is no intent or no arg_file_id, which makes RecentFileFactory throw.
		if (intent == null || !intent.hasExtra("arg_file_id"))
			return null;
		String fileId = intent.getStringExtra("arg_file_id");
		return RealmQueries.getFileById(fileId);
	}

	int provideModule()
	{
		return intent != null ? intent.getIntExtra("arg_module", -1) : -1;
	}

	RecentFilesView provideView()
	{
		return view;
	}

	RecentFilesPresenter bindPresenter(RecentFilesPresenterImpl recentFilesPresenter)
	{
		return recentFilesPresenter;
	}
}
