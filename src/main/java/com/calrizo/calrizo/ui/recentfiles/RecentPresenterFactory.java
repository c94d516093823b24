/*
 * Supplies the implementation as the RecentFilesPresenter interface, throwing if it is null.
 */
package com.calrizo.calrizo.ui.recentfiles;

public final class RecentPresenterFactory
{
	public static RecentFilesPresenter providePresenter(RecentFilesModule instance, RecentFilesPresenterImpl impl)
	{
		instance.bindPresenter(impl);
		dagger.internal.Preconditions.checkNotNullFromProvides(impl);
		return impl;
	}
}
