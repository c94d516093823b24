package com.calrizo.calrizo.ui.module.schedule;

import f.a.a;

/**
 * Delegates to ScheduleModule; -1 without a module id argument.
 */
public final class ModuleIdFactory implements a {
  public static int getModuleId(ScheduleModule module) {
    return module.getModuleId();
  }
}
