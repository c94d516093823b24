/*
 * Creates the presenter implementation and casts the untyped callbacks argument to
 * SectionListCallbacks; an object of any other type throws ClassCastException here.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

public final class SectionListPresenterFactory {
  public static SectionListPresenterImpl create(Object callbacks, ModuleDb module,
                                                int sectionId) {
    return new SectionListPresenterImpl((SectionListCallbacks) callbacks, module, sectionId);
  }
}
