/*
 * Exposes the module's id lookup as a static provider, which returns -1 when the extras lack the
 * id.
 */
package com.calrizo.calrizo.ui.groups.groupactivity;

public final class GroupListModuleIdFactory {
  public static int provideModuleId(GroupListModule instance) {
    return instance.getModuleId();
  }
}
