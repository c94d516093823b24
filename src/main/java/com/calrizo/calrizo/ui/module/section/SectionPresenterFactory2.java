/*
 * Supplies a SectionsPresenter by passing the SectionPresenter implementation through
 * SectionFragmentArgs.toPresenter, then rejecting a null result with Dagger's null check.
 */
package com.calrizo.calrizo.ui.module.section;

import dagger.internal.Preconditions;

public final class SectionPresenterFactory2 {
  public static SectionsPresenter providePresenter(SectionFragmentArgs instance,
      SectionPresenter impl) {
    SectionsPresenter presenter = instance.toPresenter(impl);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
