/*
 * Returns the section record that a SectionFragmentAccessor looks up; the result may be null.
 */
package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;

public final class SectionInfoAccessor {
  public static SectionInfoDb getSectionInfo(SectionFragmentAccessor instance) {
    return instance.getSectionInfo();
  }
}
