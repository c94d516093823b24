/*
 * Gson data holder for the top level of the grading-scheme answer; the list of values sits one
 * level down, in GradingSchemeResponse.
 */
package com.calrizo.calrizo.network.models.gradebook;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GET modules/{id}/grading-scheme: the scheme and the rule that combines the partial
 * grades (e.g. "average").
 */
public class GradingSchemeWrapperResponse {

    /**
     * Kept as the raw string, and null when the key is absent.
     */
    @SerializedName("rule")
    private String rule;

    @SerializedName("grading_scheme")
    private GradingSchemeResponse gradingSchemeResponse;

    public String getRule() {
        return rule;
    }

    public GradingSchemeResponse getGradingSchemeResponse() {
        return gradingSchemeResponse;
    }
}
