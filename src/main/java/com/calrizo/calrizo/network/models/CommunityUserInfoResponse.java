/*
 * Gson-mapped profile of a community member, with contact, cohort, company and social media data.
 * Two getters derive values instead of returning a field. The avatar getter joins a host with a
 * fixed image path. The industry getter maps the stored industry id to a filter name.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.ui.community.filter.state.FilterList;

public class CommunityUserInfoResponse {

    public CommunityUserInfoResponse() {
    }

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String fullName;

    @SerializedName("main_cohort")
    private String mainCohort;

    @SerializedName("job")
    private String job;

    @SerializedName("industry")
    private String industry;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("phone")
    private String phone;

    @SerializedName("company_email")
    private String companyEmail;

    @SerializedName("office")
    private String office;

    @SerializedName("company")
    private String company;

    @SerializedName("main_cohort_end_date")
    private String cohortEndDate;

    @SerializedName("social_media")
    private SocialMediaResponse socialMediaResponse;

    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMainCohort() {
        return mainCohort;
    }

    public String getJob() {
        return job;
    }

    public String getIndustry() {
        return industry;
    }

    /**
     * Builds the image address by plain concatenation, so host should end without a slash: host
     * "H" and avatar "a.png" give "H/bundles/example/images/a.png".
     */
    public String getAvatar(String host) {
        return host + "/bundles/example/images/" + avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getOffice() {
        return office;
    }

    public String getCompany() {
        return company;
    }

    public String getCohortEndDate() {
        return cohortEndDate;

    }

    public SocialMediaResponse getSocialMediaResponse() {
        return socialMediaResponse;
    }

    /**
     * Scans the filters in order and stops at the first one whose id, turned into a string, equals
     * the industry field. For example, industry "7" and a filter with id 7 yield that filter's
     * name. No match, or a null industry, yields an empty string.
     */
    public String getIndustryName(FilterList filterList){
        String number="";
        for(FilterModelResponse filterModel:filterList.getFilters()){
            if(String.valueOf(filterModel.getId()).equals(industry)){
                number = filterModel.getFilterName();
                break;
            }
        }
        return number;
    }




}
