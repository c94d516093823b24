/*
 * Retrofit interface for the advanced user search and the list of filters that search accepts.
 */
package com.calrizo.calrizo.group;

import com.calrizo.calrizo.community.members.CommunityQuery;
import com.calrizo.calrizo.network.models.CommunityWrapperResponse;
import com.calrizo.calrizo.network.models.FilterListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface EduSearchApi {
    /**
     * With encoded = true, the map keys and values are sent without percent-encoding, so callers
     * must pre-encode them. Retrofit rejects null map values, and CommunityQuery must be a Map to
     * pass as a QueryMap.
     */
    @GET("edu/advance-user-search")
    Call<CommunityWrapperResponse> searchAdvancedUsers(@Header("Authorization") String bearer,
                                          @Query("offset") Integer offset,
                                          @QueryMap(encoded = true) Map<String, String> groupNameFilters,
                                          @QueryMap(encoded = true) Map<String, String> classFilters,
                                          @QueryMap(encoded = true) CommunityQuery communityQuery);

    /**
     * Returns the filter options available to the search above.
     */
    @GET("edu/advance-user-search/filter")
    Call<FilterListResponse> getFilterList(@Header("Authorization") String bearer);
}
