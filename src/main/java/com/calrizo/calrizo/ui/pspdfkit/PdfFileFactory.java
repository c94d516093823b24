package com.calrizo.calrizo.ui.pspdfkit;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import f.a.a;

public final class PdfFileFactory implements a
{
	/**
	 * May receive null when the intent carried no arg_file_id.
	 */
	public static FileModel provideFile(PdfActivityModule instance)
	{
		FileModel file = instance.provideFile();
		e.a.d_2.d(file);
		return file;
	}
}
