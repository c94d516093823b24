package com.calrizo.calrizo.memberarea2;

import dagger.internal.Preconditions;

import f.a.a;

public final class MemberAreaViewFactory implements a {
  /**
   * A static provider. The module's view is checked through Preconditions before it is returned.
   */
  public static MemberAreaView provideView(MemberAreaModule instance) {
    MemberAreaView provided = instance.provideView();
    Preconditions.d(provided);
    return provided;
  }
}
