package com.calrizo.calrizo.ui.module.section3;

import f.a.a;

/**
 * Provides the given SectionModel as SectionState; the same object is returned.
 */
public final class SectionStateAccessor implements a {
  public static SectionState asState(SectionFragmentAccessor instance, SectionModel module) {
    SectionState state = instance.asSectionState(module);
    e.a.d_2.d(state);
    return state;
  }
}
