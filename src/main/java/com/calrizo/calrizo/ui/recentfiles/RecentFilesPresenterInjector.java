/*
 * Assigns the injected presenter to the activity's package-visible field.
 */
package com.calrizo.calrizo.ui.recentfiles;

public final class RecentFilesPresenterInjector
{
	public static void injectPresenter(RecentFilesActivity instance, RecentFilesPresenter presenter)
	{
		instance.presenter = presenter;
	}

}
