/*
 * Binds MemberAreaApi to MemberAreaRepository by returning the given repository unchanged.
 */
package com.calrizo.calrizo.group.api.memberarea;

public class MemberAreaModule {
   MemberAreaApi provideMemberAreaApi(MemberAreaRepository repository) {
      return repository;
   }
}
