package com.calrizo.calrizo.ui.module;

import f.a.a;

/**
 * Static hook that hands out the module id stored in ModuleOverviewModule.
 */
public final class ModuleIdFactory implements a {
  public static int proxyProvideModuleId(ModuleOverviewModule instance) {
    return instance.provideModuleId();
  }
}
