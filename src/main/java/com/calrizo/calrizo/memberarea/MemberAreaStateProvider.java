package com.calrizo.calrizo.memberarea;

import e.a.d_2;

import f.a.a;

public final class MemberAreaStateProvider implements a {

  /**
   * Returns the given implementation itself. The result of the module method is ignored.
   */
  public static MemberAreaState provideMemberAreaState(
      MemberAreaModule instance, MemberAreaStateImpl MemberAreaStateImpl) {
    instance.bindMemberAreaState(MemberAreaStateImpl);
    d_2.d(MemberAreaStateImpl);
    return MemberAreaStateImpl;
  }

  @Override
  public Object get() {
    return null;
  }
}
