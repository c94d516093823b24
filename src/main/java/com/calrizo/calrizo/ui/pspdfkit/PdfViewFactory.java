package com.calrizo.calrizo.ui.pspdfkit;

import f.a.a;

public final class PdfViewFactory implements a
{
	/**
	 * The view is the activity the module was created with.
	 */
	public static PdfView provideView(PdfActivityModule instance)
	{
		PdfView view = instance.provideView();
		e.a.d_2.d(view);
		return view;
	}
}
