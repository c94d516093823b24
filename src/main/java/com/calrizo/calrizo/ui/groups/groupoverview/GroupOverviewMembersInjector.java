/*
 * Lets initComponent inject the activity's fields, such as its presenter, in one call.
 */
package com.calrizo.calrizo.ui.groups.groupoverview;

public interface GroupOverviewMembersInjector {
  void injectMembers(GroupOverviewActivity instance);
}
