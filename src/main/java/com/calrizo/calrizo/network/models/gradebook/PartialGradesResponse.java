/*
 * Gson data holder for one partial grade. The grade value and the graded unit arrive as nested
 * objects, and the getters flatten them so callers read ids, names, sequence and weight without
 * touching the nested types.
 */
package com.calrizo.calrizo.network.models.gradebook;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in participant's grade in one graded unit: the grading scheme value, a comment and
 * the unit itself. The unit must be present; the grade may be missing.
 */
public class PartialGradesResponse {

    /**
     * The record's own id, not the grade value's id; it is 0 if the key is absent.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("grade")
    private GradingSchemeValuesResponse grade;

    /**
     * Null when the answer carries no comment.
     */
    @SerializedName("comment")
    private String comment;

    @SerializedName("graded_units")
    private GradedUnitsResponse gradedUnits;

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The id of the grading scheme value, or -1 when there is no grade.
     */
    public int getGradeId() {
        return grade != null ? grade.getId() : -1;
    }

    public String getGradedUnitsName() {
        return gradedUnits.getName();
    }

    public int getGradedUnitsSequence() {
        return gradedUnits.getSequence();
    }

    public int getGradedUnitsWeight() {
        return gradedUnits.getWeight();
    }
}
