package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;

import f.a.a;

/**
 * Static provider whose result is null when the fragment has no arguments.
 */
public final class SectionInfoAccessor implements a {
  public static SectionInfoDb getSectionInfo(SectionFragmentAccessor instance) {
    return instance.getSectionInfo();
  }
}
