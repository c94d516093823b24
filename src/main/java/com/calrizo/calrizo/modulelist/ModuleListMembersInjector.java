/*
 * Injects dependencies into an existing fragment; initComponent obtains it from the app component.
 */
package com.calrizo.calrizo.modulelist;

public interface ModuleListMembersInjector {
  void injectMembers(ModuleListFragment instance);
}
