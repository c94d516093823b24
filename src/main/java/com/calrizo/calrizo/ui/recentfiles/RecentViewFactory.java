/*
 * Supplies the activity held by the module as the RecentFilesView, throwing if it is null.
 */
package com.calrizo.calrizo.ui.recentfiles;

public final class RecentViewFactory
{
	public static RecentFilesView provideView(RecentFilesModule instance)
	{
		RecentFilesView view = instance.provideView();
		dagger.internal.Preconditions.checkNotNullFromProvides(view);
		return view;
	}
}
