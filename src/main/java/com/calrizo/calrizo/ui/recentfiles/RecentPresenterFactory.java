package com.calrizo.calrizo.ui.recentfiles;

import f.a.a;

public final class RecentPresenterFactory implements a
{
	/**
	 * Returns the given implementation typed as RecentFilesPresenter.
	 */
	public static RecentFilesPresenter providePresenter(RecentFilesModule instance, RecentFilesPresenterImpl impl)
	{
		instance.bindPresenter(impl);
		e.a.d_2.d(impl);
		return impl;
	}
}
