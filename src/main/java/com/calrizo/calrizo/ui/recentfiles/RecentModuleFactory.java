package com.calrizo.calrizo.ui.recentfiles;

import f.a.a;

public final class RecentModuleFactory implements a
{
	/**
	 * Passes the module through; -1 when arg_module was absent.
	 */
	public static int provideModule(RecentFilesModule instance)
	{
		return instance.provideModule();
	}
}
