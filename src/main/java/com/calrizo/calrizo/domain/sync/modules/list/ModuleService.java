/*
 * Performs one blocking modules-users request built from a GetModulesRequest, checking
 * connectivity first and turning an HTTP error into an exception.
 */
package com.calrizo.calrizo.domain.sync.modules.list;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.GetModulesRequest;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import retrofit2.Response;

/**
 * Loads one page of the user's module memberships (GET modules-users). Blocking: call it off the
 * main thread.
 */
public class ModuleService extends BaseApiPresenter {

    /**
     * @throws NoNetworkException when offline; HttpErrorException when the server refuses.
     */
    public ModuleUserWrapper getModules(GetModulesRequest request) throws Throwable {
        if (!connectivityChecker.isConnected()) {
            throw new NoNetworkException();
        }
        // Two of the query arguments are always passed as null; token, user id, module id, page,
        // limit, sort field, sort order and search come from the request.
        Response<ModuleUserWrapper> response = session.getModuleUsersCall(request.getAccessToken(),
                request.getUserId(), request.getModuleId(), null, null, request.getPage(),
                request.getLimit(), request.getSortBy(), request.getSortOrder(), request.getSearch())
                .execute();
        // The error check runs before the body is read, so a returned body comes from a successful
        // response, though it may still be null.
        throwOnHttpError(response);
        return response.body();
    }
}
