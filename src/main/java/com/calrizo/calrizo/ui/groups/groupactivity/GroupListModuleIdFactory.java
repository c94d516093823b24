package com.calrizo.calrizo.ui.groups.groupactivity;

import f.a.a;

public final class GroupListModuleIdFactory implements a {
  /**
   * Returns -1 when the intent carries no module id.
   */
  public static int provideModuleId(GroupListModule instance) {
    return instance.getModuleId();
  }
}
