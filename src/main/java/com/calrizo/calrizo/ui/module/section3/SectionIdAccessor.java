package com.calrizo.calrizo.ui.module.section3;

import f.a.a;

/**
 * Static provider for the id that readModule takes from the fragment.
 */
public final class SectionIdAccessor implements a {
  public static int getSectionId(SectionFragmentAccessor instance) {
    return instance.getSectionId();
  }
}
