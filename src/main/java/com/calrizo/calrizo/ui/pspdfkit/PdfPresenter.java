/*
 * Contract for the PDF screen's presenter: exposes the opened file, records local edits and can be
 * cancelled.
 */
package com.calrizo.calrizo.ui.pspdfkit;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.base.Cancellable;

public interface PdfPresenter extends Cancellable
{
	FileModel getFile();

	void markLocallyModified();
}
