/*
 * Static entry point returning the module id that a CollaborationModule reads from the intent, or
 * -1 when it is absent.
 */
package com.calrizo.calrizo.ui.module.collaboration;

public final class ModuleIdFactory {

  /**
   * Proxies {@link CollaborationModule#provideModuleId()}.
   */
  public static int proxyProvideModuleId(CollaborationModule instance) {
    return instance.provideModuleId();
  }
}
