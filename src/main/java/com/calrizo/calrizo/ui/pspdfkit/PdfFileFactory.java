package com.calrizo.calrizo.ui.pspdfkit;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class PdfFileFactory
{
	/**
	 * May return null when the intent carried no arg_file_id or the file is not stored; the
	 * presenter then closes the screen.
	 */
	public static FileModel provideFile(PdfActivityModule instance)
	{
		FileModel file = instance.provideFile();
		return file;
	}
}
