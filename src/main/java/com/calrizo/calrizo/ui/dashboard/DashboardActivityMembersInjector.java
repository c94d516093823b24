/*
 * Contract for filling a DashboardActivity's injected fields, as used by initComponent.
 */
package com.calrizo.calrizo.ui.dashboard;

public interface DashboardActivityMembersInjector {
  void injectMembers(DashboardActivity instance);
}
