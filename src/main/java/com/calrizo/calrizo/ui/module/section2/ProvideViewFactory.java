/*
 * Supplies the SectionView, which SectionModule sets to its fragment, and rejects null with
 * NullPointerException.
 */
package com.calrizo.calrizo.ui.module.section2;

import dagger.internal.Preconditions;

public final class ProvideViewFactory
{
  public static SectionView provideView(SectionModule instance)
  {
    SectionView result = instance.provideView();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
