package com.calrizo.calrizo.ui.pspdfkit;

import f.a.a;

public final class PdfModuleFactory implements a
{
	/**
	 * Passes the module id through; -1 when arg_module was absent.
	 */
	public static int provideModule(PdfActivityModule instance)
	{
		return instance.provideModule();
	}
}
