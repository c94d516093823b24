/*
 * Supplies the activity held by the module as the PdfView, throwing if it is null.
 */
package com.calrizo.calrizo.ui.pspdfkit;

public final class PdfViewFactory
{
	public static PdfView provideView(PdfActivityModule instance)
	{
		PdfView view = instance.provideView();
		dagger.internal.Preconditions.checkNotNullFromProvides(view);
		return view;
	}
}
