package com.calrizo.calrizo.ui.module.section.files.sync;

import com.calrizo.calrizo.ui.module.section3.SectionFlow;

import e.a.d_2;

import f.a.a;

public final class FileSyncControllerProvider implements a {

  /**
   * Asks the module for the SectionFlow binding and passes it through d_2.d before returning it.
   */
  public static SectionFlow proxyBindController(FileSyncModule instance,
      FileSyncController controller) {
    SectionFlow flow = instance.bindController(controller);
    d_2.d(flow);
    return flow;
  }
}
