package com.calrizo.calrizo.ui.module.sectionlist;

import e.a.d_2;

import f.a.a;

public final class ProvideCallbacksFactory implements a {
  /**
   * These callbacks are the fragment handed to SectionListModule.
   */
  public static SectionListCallbacks provideCallbacks(SectionListModule instance) {
    SectionListCallbacks callbacks = instance.provideCallbacks();
    d_2.d(callbacks);
    return callbacks;
  }
}
