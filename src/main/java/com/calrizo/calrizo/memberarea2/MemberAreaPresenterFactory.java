/*
 * Gets the presenter from the module, and checkNotNullFromProvides throws a NullPointerException
 * if the module returns null.
 */
package com.calrizo.calrizo.memberarea2;

import dagger.internal.Preconditions;

public final class MemberAreaPresenterFactory {
  public static MemberAreaPresenter providePresenter(MemberAreaModule instance,
      MemberAreaPresenterImpl providePresenterImplProvider) {
    MemberAreaPresenter provided = instance.providePresenter(providePresenterImplProvider);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
