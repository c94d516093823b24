package com.calrizo.calrizo.ui.module.section;

import e.a.d_2;

import f.a.a;

public final class SectionPresenterFactory2 implements a {
  public static SectionsPresenter providePresenter(SectionFragmentArgs instance,
      SectionPresenter baseClass) {
    // Binds SectionPresenter to the SectionsPresenter interface for injection.
    SectionsPresenter presenter = instance.toPresenter(baseClass);
    d_2.d(presenter);
    return presenter;
  }
}
