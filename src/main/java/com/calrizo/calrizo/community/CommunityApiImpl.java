/*
 * Implements CommunityApi with blocking Retrofit calls made through the injected userStore. Both
 * methods follow the same sequence: if offline, log and throw NoNetworkException; otherwise run
 * execute() on the calling thread, pass the response to throwOnHttpError, and return its body.
 */
package com.calrizo.calrizo.community;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.community.members.CommunityQuery;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.CommunityWrapperResponse;
import com.calrizo.calrizo.network.models.FilterListResponse;

import java.util.Map;
import timber.log.Timber;

public class CommunityApiImpl extends BaseApiPresenter implements CommunityApi {

    /**
     * Package-private, so that construction goes through CommunityApiFactory, which injects the
     * fields these methods read.
     */
    CommunityApiImpl() {
    }

    @Override
    public CommunityWrapperResponse getCommunities(final String sessionToken, final int page,
            final Map<String, String> queryMap, final Map<String, String> formMap,
            final CommunityQuery request) throws Throwable {

        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<CommunityWrapperResponse> response = userStore
                .searchAdvancedUsers(sessionToken, page, queryMap, formMap, request).execute();
        // Retrofit leaves body() null on non-2xx responses. The value returned below is therefore
        // null only if throwOnHttpError lets such a response through, or if a successful response
        // has no body.
        throwOnHttpError(response);
        return response.body();

    }

    @Override
    public FilterListResponse getFilters(String search) throws Throwable {

        if (!connectivityChecker.isConnected()) {
            // no network connection, throw exception
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // make network request, this will run synchronously
        final retrofit2.Response<FilterListResponse> response = userStore
                .getFilterList(search).execute();
        throwOnHttpError(response);
        return response.body();

    }

}
