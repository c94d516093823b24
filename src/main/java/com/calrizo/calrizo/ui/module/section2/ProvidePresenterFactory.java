package com.calrizo.calrizo.ui.module.section2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Provider
{
  /**
   * Binds SectionPresenter to the SectionPresenterImpl instance passed in.
   */
  public static SectionPresenter providePresenter(SectionModule instance, SectionPresenterImpl impl)
  {
    Object result = instance.providePresenter(impl);
    Preconditions.d(result);
    return (SectionPresenter) result;
  }
}
