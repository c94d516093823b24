/*
 * Supplies the office presenter binding; the view argument is accepted but not kept.
 */
package com.calrizo.calrizo.ui.officeview.webpreview;

public class OfficeModule {

    OfficeModule(OfficeView officeView) {
    }

    OfficePresenter providePresenter(OfficePresenterImpl presenter) {
        return presenter;
    }
}
