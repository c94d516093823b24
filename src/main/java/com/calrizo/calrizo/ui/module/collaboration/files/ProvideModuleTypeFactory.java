package com.calrizo.calrizo.ui.module.collaboration.files;

import f.a.a;

public final class ProvideModuleTypeFactory implements a {
  /**
   * Delegates to the module, which reads the module type from its fragment on each call.
   */
  public static int provideModuleType(FileListModule module) {
    return module.provideModuleType();
  }
}
