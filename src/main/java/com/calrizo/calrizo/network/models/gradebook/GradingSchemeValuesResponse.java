/*
 * Gson data holder that pairs a grade value's numeric id with its display text;
 * PartialGradesResponse reads the id through getGradeId.
 */
package com.calrizo.calrizo.network.models.gradebook;

import com.google.gson.annotations.SerializedName;

/**
 * One value of a grading scheme, e.g. id 2 shown as "5" or "passed".
 */
public class GradingSchemeValuesResponse {

    /**
     * Stays 0 if the key is absent.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("display_value")
    private String displayValue;

    public int getId() {
        return id;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
