/*
 * Operations the overview fragment needs: the support mail address, the calendar feed URL and
 * logout.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

import com.calrizo.calrizo.base.Cancellable;

public interface ProfileOverviewPresenter extends Cancellable {
    String getToken();

    String getIcalUrl();

    void logout();
}
