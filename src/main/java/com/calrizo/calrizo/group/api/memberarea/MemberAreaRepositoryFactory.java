/*
 * Creates a new MemberAreaRepository through its default constructor on every get; it holds no
 * providers.
 */
package com.calrizo.calrizo.group.api.memberarea;

public final class MemberAreaRepositoryFactory implements dagger.internal.Factory<MemberAreaRepository> {
   public static MemberAreaRepository newInstance() {
      return new MemberAreaRepository();
   }

   @Override
   public MemberAreaRepository get() {
      return newInstance();
   }
}
