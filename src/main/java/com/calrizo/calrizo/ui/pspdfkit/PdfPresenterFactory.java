/*
 * Supplies the implementation as the PdfPresenter interface, throwing if it is null.
 */
package com.calrizo.calrizo.ui.pspdfkit;

public final class PdfPresenterFactory
{
	public static PdfPresenter providePresenter(PdfActivityModule instance, PdfPresenterImpl impl)
	{
		instance.bindPresenter(impl);
		dagger.internal.Preconditions.checkNotNullFromProvides(impl);
		return impl;
	}
}
