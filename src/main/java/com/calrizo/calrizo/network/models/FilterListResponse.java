/*
 * Gson target holding the five community filter categories as lists of FilterModelResponse; a list
 * is null when its category is missing from the answer.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The community filter options, one list per category. The JSON names are the category names of
 * the search's filter[...] query keys (see CommunityMembersQuery).
 */
public class FilterListResponse {

    /**
     * The JSON key is "programmes" while the field and getter speak of cohorts; both names refer
     * to this one list.
     */
    @SerializedName("programmes")
    private List<FilterModelResponse> cohortFilter;

    @SerializedName("companies")
    private List<FilterModelResponse> companiesFilter;

    @SerializedName("jobs")
    private List<FilterModelResponse> jobsFilter;

    @SerializedName("industries")
    private List<FilterModelResponse> industriesFilter;

    @SerializedName("offices")
    private List<FilterModelResponse> officesFilter;

    /**
     * The getters return the lists themselves, so setting an option's checked state changes it
     * inside this response too.
     */
    public List<FilterModelResponse> getCohortFilter() {
        return cohortFilter;
    }

    public List<FilterModelResponse> getCompaniesFilter() {
        return companiesFilter;
    }

    public List<FilterModelResponse> getJobsFilter() {
        return jobsFilter;
    }

    public List<FilterModelResponse> getIndustriesFilter() {
        return industriesFilter;
    }

    public List<FilterModelResponse> getOfficesFilter() {
        return officesFilter;
    }
}
