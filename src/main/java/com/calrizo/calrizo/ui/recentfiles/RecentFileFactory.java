/*
 * Supplies the intent's root file to the presenter, throwing when the module returns null.
 */
package com.calrizo.calrizo.ui.recentfiles;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class RecentFileFactory
{
	public static FileModel provideFile(RecentFilesModule instance)
	{
		FileModel file = instance.provideFile();
		dagger.internal.Preconditions.checkNotNullFromProvides(file);
		return file;
	}
}
