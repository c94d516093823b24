/*
 * Office preview presenter with no state; cancel has an empty body.
 */
package com.calrizo.calrizo.ui.officeview.webpreview;

public class OfficePresenterImpl implements OfficePresenter {

    OfficePresenterImpl() {
    }

    @Override
    public void cancel() {

    }
}
