/*
 * Supplies MemberAreaState by passing the implementation through the module's binding, checking it
 * is non-null, and returning that same instance.
 */
package com.calrizo.calrizo.memberarea;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MemberAreaStateProvider implements Factory {

  public static MemberAreaState provideMemberAreaState(
      MemberAreaModule instance, MemberAreaStateImpl MemberAreaStateImpl) {
    instance.bindMemberAreaState(MemberAreaStateImpl);
    Preconditions.checkNotNullFromProvides(MemberAreaStateImpl);
    return MemberAreaStateImpl;
  }

  @Override
  public Object get() {
    return null;
  }
}
