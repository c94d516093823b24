/*
 * Assigns a presenter directly to a CalriZoPdfActivity's package-visible presenter field.
 */
package com.calrizo.calrizo.ui.pspdfkit;

public final class PdfActivityInjector {
    public static void injectPresenter(CalriZoPdfActivity activity, PdfPresenter presenter) {
        activity.presenter = presenter;
    }
}
