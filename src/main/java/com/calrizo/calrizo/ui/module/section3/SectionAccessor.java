/*
 * Hands out the accessor's fragment as a SectionPresenter, and throws through Dagger's non-null
 * check if that fragment is null.
 */
package com.calrizo.calrizo.ui.module.section3;

import dagger.internal.Preconditions;

public final class SectionAccessor {
  public static SectionPresenter getSection(SectionFragmentAccessor instance) {
    SectionPresenter presenter = instance.getFragment();
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
