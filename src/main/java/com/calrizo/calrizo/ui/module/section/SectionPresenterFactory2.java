package com.calrizo.calrizo.ui.module.section;

import dagger.internal.Preconditions;

public final class SectionPresenterFactory2 {
  public static SectionsPresenter providePresenter(SectionFragmentArgs instance,
      SectionPresenter baseClass) {
    // Binds SectionPresenter to the SectionsPresenter interface for injection.
    SectionsPresenter presenter = instance.toPresenter(baseClass);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
