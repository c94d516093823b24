package com.calrizo.calrizo.ui.pspdfkit;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class PdfFileFactory
{
	/**
	 * May receive null when the intent carried no arg_file_id.
	 */
	public static FileModel provideFile(PdfActivityModule instance)
	{
		FileModel file = instance.provideFile();
		dagger.internal.Preconditions.checkNotNullFromProvides(file);
		return file;
	}
}
