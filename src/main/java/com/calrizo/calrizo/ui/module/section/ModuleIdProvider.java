package com.calrizo.calrizo.ui.module.section;

import f.a.a;

public final class ModuleIdProvider implements a {
  /**
   * Returns -1 when the fragment has no module id argument.
   */
  public static int provideModuleId(SectionFragmentArgs instance) {
    return instance.getModuleId();
  }
}
