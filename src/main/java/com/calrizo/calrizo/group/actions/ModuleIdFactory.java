/*
 * Supplies the module id from the module, or -1 when none was given.
 */
package com.calrizo.calrizo.group.actions;


@SuppressWarnings("unchecked")
public final class ModuleIdFactory {

  public static int provideModuleId(GroupsModule instance) {
    return instance.getModuleId();
  }
}
