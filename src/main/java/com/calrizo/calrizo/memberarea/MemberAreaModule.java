/*
 * Binds MemberAreaState to MemberAreaStateImpl, returning the given instance unchanged.
 */
package com.calrizo.calrizo.memberarea;

public class MemberAreaModule {
    MemberAreaState bindMemberAreaState(MemberAreaStateImpl memberAreaState) {
        return memberAreaState;
    }
}
