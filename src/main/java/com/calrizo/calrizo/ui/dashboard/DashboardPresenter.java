/*
 * Calls DashboardActivity makes on its presenter; cancellable alongside other modules.
 */
package com.calrizo.calrizo.ui.dashboard;

import android.view.Menu;

import com.calrizo.calrizo.base.Cancellable;

public interface DashboardPresenter extends Cancellable {

  void setupDrawerMenu(Menu menu);

  String getTenantName();

  void loadProfile();

  void onResumed();
}
