/*
 * Passes on the intent's module number, or -1 when it is absent.
 */
package com.calrizo.calrizo.ui.pspdfkit;

public final class PdfModuleFactory
{
	public static int provideModule(PdfActivityModule instance)
	{
		return instance.provideModule();
	}
}
