/*
 * Presenter for the PDF screen that writes the opened file's last-opened time and
 * local-modification state to Realm. It also drives a repeating auto-save tick on the view.
 * onFinish starts the cycle, which reposts itself every intervalMillis until cancel removes it. A
 * null file closes the screen instead.
 */
package com.calrizo.calrizo.ui.pspdfkit;

import android.os.Handler;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

public class PdfPresenterImpl implements PdfPresenter
{
	private final PdfView view;
	/**
	 * Read once from settings. A negative value disables the tick in onFinish, and zero reposts on
	 * the next looper pass.
	 */
	private final int intervalMillis;
	private final FileModel file;
	private Handler handler = new Handler();
	// Notifies the view and schedules the next tick
	private Runnable autoSaveTask = new Runnable()
	{
		@Override
		public void run()
		{
			view.onAutoSaveTick();
			handler.postDelayed(autoSaveTask, intervalMillis);
		}
	};

	PdfPresenterImpl(PdfView view, int module, FileModel file, AppSettings appSettings)
	{
		this.view = view;
		this.file = file;
		this.intervalMillis = appSettings.getAutoSaveInterval();
	}

	private void saveLastOpened()
	{
		Date now = Calendar.getInstance().getTime();
		file.setLastOpenedAt(now);

		// Begins a transaction only if none is open on this thread, then commits, and
		// try-with-resources closes the instance.
		try (Realm realm = Realm.getDefaultInstance())
		{
			if (!realm.isInTransaction())
			{
				realm.beginTransaction();
			}
			realm.insertOrUpdate(file);
			realm.commitTransaction();
		}
	}


	@Override
	public void onFinish()
	{
		if (file == null)
		{
			view.closeScreen();
			return;
		}

		saveLastOpened();

		if (intervalMillis >= 0)
		{
			handler.postDelayed(autoSaveTask, intervalMillis);
		}
	}

	@Override
	public void cancel()
	{
		handler.removeCallbacks(autoSaveTask);
	}

	@Override
	public FileModel getFile()
	{
		return file;
	}

	@Override
	public void markLocallyModified()
	{
		Date now = Calendar.getInstance().getTime();
		file.setLocalModifiedAt(now);

		// Statuses 6 and 12 are left unchanged; any other status becomes 2.
		if (file.getFileStatus() != 6 && file.getFileStatus() != 12)
			file.setFileStatus(2);

		try (Realm realm = Realm.getDefaultInstance())
		{
			if (!realm.isInTransaction())
			{
				realm.beginTransaction();
			}
			realm.insertOrUpdate(file);
			realm.commitTransaction();
		}
	}
}
