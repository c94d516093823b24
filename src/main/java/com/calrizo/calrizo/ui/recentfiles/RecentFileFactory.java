package com.calrizo.calrizo.ui.recentfiles;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import f.a.a;

public final class RecentFileFactory implements a
{
	/**
	 * Can be null when the intent carried no arg_file_id.
	 */
	public static FileModel provideFile(RecentFilesModule instance)
	{
		FileModel file = instance.provideFile();
		e.a.d_2.d(file);
		return file;
	}
}
