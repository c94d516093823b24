/*
 * Builds a new PdfPresenterImpl on each call. The presenter ignores the module number and reads
 * its interval from settings.
 */
package com.calrizo.calrizo.ui.pspdfkit;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;

public final class PdfPresenterImplFactory
{
	public static PdfPresenterImpl provideInstance(PdfView view, int module, FileModel file, AppSettings appSettings)
	{
		return new PdfPresenterImpl(view, module, file, appSettings);
	}
}
