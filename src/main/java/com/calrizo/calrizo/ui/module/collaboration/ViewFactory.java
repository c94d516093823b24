/*
 * Gets the view from the module and rejects a null result through Dagger's
 * checkNotNullFromProvides, which throws on null.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import dagger.internal.Preconditions;

public final class ViewFactory {

  /**
   * Proxies {@link CollaborationModule#provideView()}.
   */
  public static CollaborationScreen proxyProvideView(CollaborationModule instance) {
    CollaborationScreen view = instance.provideView();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
