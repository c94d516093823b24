package com.calrizo.calrizo.ui.recentfiles;

import f.a.a;

public final class RecentViewFactory implements a
{
	/**
	 * The view is the activity the module was built from.
	 */
	public static RecentFilesView provideView(RecentFilesModule instance)
	{
		RecentFilesView view = instance.provideView();
		e.a.d_2.d(view);
		return view;
	}
}
