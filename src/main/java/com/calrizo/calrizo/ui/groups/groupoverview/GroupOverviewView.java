/*
 * Progress and error callbacks for a load, which GroupOverviewPresenterImpl implements as the
 * interactor's listener.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

import com.calrizo.calrizo.base.Payload;

public interface GroupOverviewView extends Payload {

    void showProgress();

    void hideProgress();

    void showError(Throwable err);
}
