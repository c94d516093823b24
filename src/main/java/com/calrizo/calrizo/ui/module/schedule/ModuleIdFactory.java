/*
 * Reads the module id from a ScheduleModule; -1 when unset.
 */
package com.calrizo.calrizo.ui.module.schedule;

public final class ModuleIdFactory {
  public static int getModuleId(ScheduleModule module) {
    return module.getModuleId();
  }
}
