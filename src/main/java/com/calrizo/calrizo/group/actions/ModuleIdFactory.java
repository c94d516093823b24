package com.calrizo.calrizo.group.actions;

import f.a.a;

@SuppressWarnings("unchecked")
public final class ModuleIdFactory implements a {

  /**
   * Returns the module id from the fragment arguments, or -1 when absent.
   */
  public static int provideModuleId(GroupsModule instance) {
    return instance.getModuleId();
  }
}
