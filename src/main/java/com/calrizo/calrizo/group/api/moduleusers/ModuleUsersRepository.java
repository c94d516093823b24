/*
 * Implements ModuleUsersApi over the injected session client. Each blocking method checks
 * connectivity first, logging and throwing NoNetworkException when offline, then executes the
 * Retrofit call synchronously, passes the response to throwOnHttpError and returns its body. The
 * async method does no connectivity check and leaves errors to the Single. The user-list calls
 * differ mainly in the page value and in which of their two trailing flag arguments they set.
 */
package com.calrizo.calrizo.group.api.moduleusers;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.ModuleResponse;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

public class ModuleUsersRepository extends BaseApiPresenter implements ModuleUsersApi {
   ModuleUsersRepository() {
   }

   @Override
   public List<ModuleUser> fetchActiveUsers(String token, Integer moduleId) throws Throwable {
      // Checked before building the call, so offline callers get NoNetworkException without a
      // request being made.
      if (this.connectivityChecker.isConnected()) {
         // Page is null, the fourth argument true and the fifth null; fetchInactiveUsers swaps the
         // last two. execute() blocks the calling thread until the response arrives.
         Response<List<ModuleUser>> response = this.session.getModuleUserList(token, null, moduleId, true, null).execute();
         // Runs before the body is read; Retrofit's body() is null for a non-2xx status.
         this.throwOnHttpError(response);
         return response.body();
      } else {
         timber.log.Timber.e("No network Connection!");
         throw new NoNetworkException();
      }
   }

   @Override
   public ModuleResponse fetchModule(String token, Integer moduleId) throws Throwable {
      if (this.connectivityChecker.isConnected()) {
         // Uses the token argument as given, unlike fetchUserWrapper and fetchUsersPageAsync.
         Response<ModuleResponse> response = this.session.getModule(token, moduleId).execute();
         this.throwOnHttpError(response);
         return response.body();
      } else {
         timber.log.Timber.e("No Network connection.");
         throw new NoNetworkException();
      }
   }

   @Override
   public List<ModuleUser> fetchInactiveUsers(String token, Integer moduleId) throws Throwable {
      if (this.connectivityChecker.isConnected()) {
         // Same call as fetchActiveUsers with the two flag arguments swapped: the fourth null and
         // the fifth true.
         Response<List<ModuleUser>> response = this.session.getModuleUserList(token, null, moduleId, null, true).execute();
         this.throwOnHttpError(response);
         return response.body();
      } else {
         timber.log.Timber.e("No network Connection!");
         throw new NoNetworkException();
      }
   }

   @Override
   public List<ModuleUser> fetchUsersPage(String token, Integer page, Integer moduleId) throws Throwable {
      if (this.connectivityChecker.isConnected()) {
         // Both flag arguments are null here; only the page and module id narrow the request.
         Response<List<ModuleUser>> response = this.session.getModuleUserList(token, page, moduleId, null, null).execute();
         this.throwOnHttpError(response);
         return response.body();
      } else {
         timber.log.Timber.e("No Network connection.");
         throw new NoNetworkException();
      }
   }

   @Override
   public Single<ModuleUserWrapper> fetchUsersPageAsync(String token, Integer moduleId, Integer offset, Integer limit, String search, String sortBy, String sortOrder) {
      // Sends the token from getSessionToken rather than the token argument, with page null, the
      // fourth argument null and the fifth true. Offset, limit, search and sort values pass
      // through unchanged.
      return this.session.getModuleUsers(this.getSessionToken(), null, moduleId, null, true, offset, limit, search, sortBy, sortOrder);
   }

   @Override
   public ModuleUserWrapper fetchUserWrapper(String token, Integer page, Integer moduleId, Integer offset, Integer limit, String search, String sortBy, String sortOrder) throws Throwable {
      if (this.connectivityChecker.isConnected()) {
         // Also sends the getSessionToken value instead of the token argument; the page is passed
         // through and both flag arguments are null, unlike the async variant.
         Response<ModuleUserWrapper> response = this.session.getModuleUsersCall(this.getSessionToken(), page, moduleId, null, null, offset, limit, search, sortBy, sortOrder).execute();
         this.throwOnHttpError(response);
         return response.body();
      } else {
         timber.log.Timber.e("No Network connection.");
         throw new NoNetworkException();
      }
   }
}
