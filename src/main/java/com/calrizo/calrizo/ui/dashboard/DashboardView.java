/*
 * Presenter-to-activity calls beyond ModuleView: chat badge count and profile display.
 */
package com.calrizo.calrizo.ui.dashboard;

import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.base.ModuleView;

public interface DashboardView extends ModuleView {

    void setBadgeCount(int count);
    void showProfile(ProfileDb model);
}
