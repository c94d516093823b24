/*
 * Blocking community lookups: a paged community search shaped by query and form maps plus a
 * CommunityQuery, and a filter list for a search string. Any failure reaches the caller as a
 * thrown Throwable.
 */
package com.calrizo.calrizo.community;

import com.calrizo.calrizo.community.members.CommunityQuery;
import com.calrizo.calrizo.network.models.CommunityWrapperResponse;
import com.calrizo.calrizo.network.models.FilterListResponse;

import java.util.Map;

public interface CommunityApi {

    CommunityWrapperResponse getCommunities(String sessionToken, int page, Map<String, String> queryMap, Map<String, String> formMap, CommunityQuery request) throws Throwable;

    FilterListResponse getFilters(String search) throws Throwable;

}
