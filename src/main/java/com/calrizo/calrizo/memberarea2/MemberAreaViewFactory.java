/*
 * Returns the module's view, and checkNotNullFromProvides throws a NullPointerException if it is
 * null.
 */
package com.calrizo.calrizo.memberarea2;

import dagger.internal.Preconditions;

public final class MemberAreaViewFactory {
  public static MemberAreaView provideView(MemberAreaModule instance) {
    MemberAreaView provided = instance.provideView();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
