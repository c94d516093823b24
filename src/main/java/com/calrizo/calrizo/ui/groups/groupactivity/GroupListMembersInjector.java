/*
 * Lets initComponent inject the activity's fields, such as its presenter, in one call.
 */
package com.calrizo.calrizo.ui.groups.groupactivity;

public interface GroupListMembersInjector {
  void injectMembers(GroupListActivity instance);
}
