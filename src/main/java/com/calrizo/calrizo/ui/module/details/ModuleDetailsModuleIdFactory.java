package com.calrizo.calrizo.ui.module.details;

import f.a.a;

public final class ModuleDetailsModuleIdFactory implements a {
  /**
   * Returns the module id, or -1 when it is missing.
   */
  public static int proxyGetModuleId(ModuleDetailsModule instance) {
    return instance.getModuleId();
  }
}
