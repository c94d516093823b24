/*
 * Callbacks the presenter makes on the PDF screen: closing it, and each auto-save tick.
 */
package com.calrizo.calrizo.ui.pspdfkit;

public interface PdfView
{
	void closeScreen();

	void onAutoSaveTick();
}
