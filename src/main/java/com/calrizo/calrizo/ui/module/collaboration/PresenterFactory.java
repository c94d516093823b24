/*
 * Provides the presenter through the module, checks it is non-null and returns the implementation
 * passed in.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import dagger.internal.Preconditions;

public final class PresenterFactory {

  /**
   * Proxies {@link CollaborationModule#providePresenter(CollaborationPresenterImpl)}.
   */
  public static CollaborationPresenter proxyProvidePresenter(CollaborationModule instance, CollaborationPresenterImpl impl) {
    // The result is discarded because providePresenter returns its argument unchanged.
    instance.providePresenter(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
