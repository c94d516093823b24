/*
 * Declares the module-user lookups: active and inactive member lists, the module itself, a
 * numbered page of users, and a wrapped page narrowed by offset, limit, search text and sort. The
 * wrapped page is offered both as a Single and as a blocking call.
 */
package com.calrizo.calrizo.group.api.moduleusers;

import com.calrizo.calrizo.network.models.ModuleResponse;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import io.reactivex.Single;

import java.util.List;

public interface ModuleUsersApi {
   /**
    * The blocking methods may throw when offline or on an error response. Only fetchUsersPageAsync
    * returns Single instead.
    */
   List<ModuleUser> fetchActiveUsers(String token, Integer moduleId) throws Throwable;

   ModuleResponse fetchModule(String token, Integer moduleId) throws Throwable;

   List<ModuleUser> fetchInactiveUsers(String token, Integer moduleId) throws Throwable;

   List<ModuleUser> fetchUsersPage(String token, Integer page, Integer moduleId) throws Throwable;

   Single<ModuleUserWrapper> fetchUsersPageAsync(String token, Integer moduleId, Integer offset, Integer limit, String search, String sortBy, String sortOrder);

   /**
    * Takes the same filters as fetchUsersPageAsync plus a page number, and returns the wrapper
    * directly.
    */
   ModuleUserWrapper fetchUserWrapper(String token, Integer page, Integer moduleId, Integer offset, Integer limit, String search, String sortBy, String sortOrder) throws Throwable;
}
