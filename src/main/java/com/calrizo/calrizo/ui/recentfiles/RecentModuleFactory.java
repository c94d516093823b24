/*
 * Passes on the intent's module number, or -1 when it is absent.
 */
package com.calrizo.calrizo.ui.recentfiles;

public final class RecentModuleFactory
{
	public static int provideModule(RecentFilesModule instance)
	{
		return instance.provideModule();
	}
}
