package com.calrizo.calrizo.ui.module.section3;

import f.a.a;

/**
 * Static provider that returns the bound fragment as its SectionPresenter.
 */
public final class SectionAccessor implements a {
  public static SectionPresenter getSection(SectionFragmentAccessor instance) {
    SectionPresenter presenter = instance.getFragment();
    e.a.d_2.d(presenter);
    return presenter;
  }
}
