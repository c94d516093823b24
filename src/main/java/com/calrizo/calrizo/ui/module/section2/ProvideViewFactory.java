package com.calrizo.calrizo.ui.module.section2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewFactory implements Provider
{
  /**
   * The view is always the fragment passed to SectionModule.
   */
  public static SectionView provideView(SectionModule instance)
  {
    SectionView result = instance.provideView();
    Preconditions.d(result);
    return (SectionView) result;
  }
}
