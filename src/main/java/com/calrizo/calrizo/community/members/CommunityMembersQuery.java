/*
 * Holds the paging, search, sort and filter choices for a members request and turns them into
 * query-parameter maps for the API. Sorting defaults to firstName ascending and has no setter, so
 * every query sorts the same way. Inside this class the stored FilterSelection is read only
 * through getFilter.
 */
package com.calrizo.calrizo.community.members;

import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityMembersQuery {
    private String sortField = "firstName";
    private String sortOrder = "asc";
    private int page;
    private List<String> searchNames;
    private List<String> programmes;
    private List<String> companies;
    private List<String> jobs;
    private List<String> industries;
    private List<String> offices;
    private FilterSelection filter;


    public CommunityMembersQuery(
            int page,
            List<String> searchNames,
            List<String> programmes,
            List<String> companies,
            List<String> jobs,
            List<String> industries,
            List<String> offices,
            FilterSelection filter
    ) {
        this.page = page;
        this.searchNames = searchNames;
        this.programmes = programmes;
        this.companies = companies;
        this.jobs = jobs;
        this.industries = industries;
        this.offices = offices;
        this.filter = filter;
    }


    /**
     * Builds one array-style key per category; for example, the programmes list is put under
     * filter[programmes][]. The five keys differ, so no list overwrites another.
     */
    public CommunityQuery buildFilterParams() {
        CommunityQuery communityQuery = new CommunityQuery(new HashMap<>());

        String queryKey = "filter";
        String combinedQueryKey = queryKey + "[programmes]" + "[]";
        communityQuery.put(combinedQueryKey, programmes);
        combinedQueryKey = queryKey + "[companies]" + "[]";
        communityQuery.put(combinedQueryKey, companies);
        combinedQueryKey = queryKey + "[jobs]" + "[]";
        communityQuery.put(combinedQueryKey, jobs);
        combinedQueryKey = queryKey + "[industries]" + "[]";
        communityQuery.put(combinedQueryKey, industries);
        combinedQueryKey = queryKey + "[offices]" + "[]";
        communityQuery.put(combinedQueryKey, offices);

        return communityQuery;
    }


    // Falls back to empty filters when none were set
    public FilterSelection getFilter() {
        return filter == null ? new FilterSelection() : filter;
    }

    public int getPage() {
        return page;
    }

    public Map<String, String> getSearchParams() {
        Map<String, String> filters = new HashMap();
        String queryKey = "search";
        // searchNames must not be null, because the loop iterates it without a check.
        for (String search : searchNames) {
            String combinedQueryKey = queryKey + "[name]";
            filters.put(combinedQueryKey, search);
        }

        return filters;
    }

    /**
     * Returns a new map on each call holding sortBy and sortOrder, which are firstName and asc
     * since nothing changes the defaults.
     */
    public Map<String, String> getSortParams() {
        Map<String, String> sortParams = new HashMap();
        sortParams.put("sortBy", sortField);
        sortParams.put("sortOrder", sortOrder);

        return sortParams;
    }

    /**
     * Replaces the filter used for category lookups; setting null makes getFilter fall back to an
     * empty selection.
     */
    public void setFilter(FilterSelection filter) {
        this.filter = filter;
    }
}
