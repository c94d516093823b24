/*
 * Injects dependencies into an existing fragment; initComponent obtains it from the app component.
 */
package com.calrizo.calrizo.memberarea2;

public interface MemberAreaMembersInjector {
  void injectMembers(MemberAreaFragment instance);
}
