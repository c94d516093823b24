/*
 * Fetches the filter lists from the community API with the current auth token and turns them into
 * a FilterSelection. Each of the five lists in the response (cohort, companies, jobs, industries,
 * offices) goes through the same name filter. That filter drops entries whose name is null or
 * empty and turns a null list into an empty one.
 */
package com.calrizo.calrizo.community.filters;

import android.text.TextUtils;

import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.network.models.FilterListResponse;
import com.calrizo.calrizo.network.models.FilterModelResponse;
import com.calrizo.calrizo.community.CommunityApi;
import com.calrizo.calrizo.ui.community.filter.state.FilterSelection;

import java.util.ArrayList;
import java.util.List;

public class FiltersLoaderImpl extends BaseRepository implements FiltersLoader {

    private final CommunityApi api;

    FiltersLoaderImpl(CommunityApi api) {
        this.api = api;
    }


    /**
     * Builds and returns a fresh list, so the list inside the response is never modified.
     */
    private List<FilterModelResponse> withNamedFilters(List<FilterModelResponse> list) {
        List<FilterModelResponse> filtered = new ArrayList<>();
        if (null == list) return filtered;

        for (FilterModelResponse filter : list) {
            if (!TextUtils.isEmpty(filter.getFilterName())) {
                filtered.add(filter);
            }
        }
        return filtered;
    }

    @Override
    public FilterSelection execute(Void args) throws Throwable {
        // No exception is caught here, so a failing API call propagates to the caller of execute.
        FilterListResponse response = api.getFilters(getAuthToken());
        return new FilterSelection(
                withNamedFilters(response.getCohortFilter()),
                withNamedFilters(response.getCompaniesFilter()),
                withNamedFilters(response.getJobsFilter()),
                withNamedFilters(response.getIndustriesFilter()),
                withNamedFilters(response.getOfficesFilter())
        );
    }
}
