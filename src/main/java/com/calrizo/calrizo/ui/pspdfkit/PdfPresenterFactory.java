package com.calrizo.calrizo.ui.pspdfkit;

import f.a.a;

public final class PdfPresenterFactory implements a
{
	/**
	 * Hands out the given implementation typed as PdfPresenter.
	 */
	public static PdfPresenter providePresenter(PdfActivityModule instance, PdfPresenterImpl impl)
	{
		instance.bindPresenter(impl);
		e.a.d_2.d(impl);
		return impl;
	}
}
