/*
 * Gson data holder that wraps the list of grade values; GradingSchemeWrapperResponse holds it
 * under grading_scheme.
 */
package com.calrizo.calrizo.network.models.gradebook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A module's grading scheme: the values a grade can take.
 */
public class GradingSchemeResponse {

    /**
     * Null when the answer lacks this key, since Gson then leaves the field unset.
     */
    @SerializedName("grading_scheme_values")
    private List<GradingSchemeValuesResponse> gradingSchemeValuesResponses;

    public List<GradingSchemeValuesResponse> getGradingSchemeValuesResponses() {
        return gradingSchemeValuesResponses;
    }
}
