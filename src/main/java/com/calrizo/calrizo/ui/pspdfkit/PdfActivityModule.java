/*
 * Reads the intent that launched the PDF activity and supplies the stored file, the module number
 * and the view to the factories. It keeps the activity as the view and keeps its intent.
 */
package com.calrizo.calrizo.ui.pspdfkit;

import android.content.Intent;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;

public class PdfActivityModule
{
	private final PdfView view;
	private final Intent intent;

	PdfActivityModule(CalriZoPdfActivity activity)
	{
		this.view = activity;
		this.intent = activity.getIntent();
	}

	FileModel provideFile()
	{
		if (intent == null || !intent.hasExtra("arg_file_id"))
			return null;
		String fileId = intent.getStringExtra("arg_file_id");
		return RealmQueries.getFileById(fileId);
	}

	int provideModule()
	{
		// Yields -1 when there is no intent or no arg_module extra.
		return intent != null ? intent.getIntExtra("arg_module", -1) : -1;
	}

	PdfView provideView()
	{
		return view;
	}

	PdfPresenter bindPresenter(PdfPresenterImpl presenter)
	{
		return presenter;
	}
}
