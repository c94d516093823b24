/*
 * Binds the implementation as SectionListPresenter: it passes through the module's bind method,
 * whose result is discarded, is null-checked, and is then returned.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

import dagger.internal.Preconditions;

public final class ProvideViewFactory {
  public static SectionListPresenter provideView(SectionListModule instance,
                                                 SectionListPresenterImpl presenter) {
    instance.bindPresenterView(presenter);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
