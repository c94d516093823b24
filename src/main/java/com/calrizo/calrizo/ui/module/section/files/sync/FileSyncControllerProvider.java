package com.calrizo.calrizo.ui.module.section.files.sync;

import com.calrizo.calrizo.ui.module.section3.SectionFlow;

import dagger.internal.Preconditions;

public final class FileSyncControllerProvider {

  /**
   * Asks the module for the SectionFlow binding and passes it through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static SectionFlow proxyBindController(FileSyncModule instance,
      FileSyncController controller) {
    SectionFlow flow = instance.bindController(controller);
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }
}
