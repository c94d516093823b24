/*
 * Supplies the section presenter by passing the injected SectionPresenterImpl through
 * SectionModule.providePresenter, failing with NullPointerException on null.
 */
package com.calrizo.calrizo.ui.module.section2;

import dagger.internal.Preconditions;

public final class ProvidePresenterFactory
{
  public static SectionPresenter providePresenter(SectionModule instance, SectionPresenterImpl impl)
  {
    SectionPresenter result = instance.providePresenter(impl);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
