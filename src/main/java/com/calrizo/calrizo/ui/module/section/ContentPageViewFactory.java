package com.calrizo.calrizo.ui.module.section;

import e.a.d_2;

import f.a.a;

public final class ContentPageViewFactory implements a {
  /**
   * The view is always the fragment wrapped by SectionFragmentArgs.
   */
  public static SectionView provideView(SectionFragmentArgs instance) {
    SectionView view = instance.getView();
    d_2.d(view);
    return view;
  }
}
