/*
 * Assigns the given presenter to the fragment's package-visible presenter field.
 */
package com.calrizo.calrizo.ui.officeview.webpreview;

public final class OfficePresenterInjector {
    public static void injectPresenter(OfficeLogTags target, OfficePresenter presenter) {
        target.presenter = presenter;
    }
}
