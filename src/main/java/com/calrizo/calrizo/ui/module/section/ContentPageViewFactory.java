/*
 * Supplies the SectionView held by a SectionFragmentArgs, and Dagger's null check throws if that
 * view is null.
 */
package com.calrizo.calrizo.ui.module.section;

import dagger.internal.Preconditions;

public final class ContentPageViewFactory {
  public static SectionView provideView(SectionFragmentArgs instance) {
    SectionView view = instance.getView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
