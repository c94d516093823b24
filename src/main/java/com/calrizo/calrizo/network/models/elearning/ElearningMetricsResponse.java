/*
 * Gson target for e-learning progress. completed, success, rawScore, moduleId and sectionId are
 * boxed, so a missing value reads as null. id and totalTime are primitive and read as 0 when
 * missing.
 */
package com.calrizo.calrizo.network.models.elearning;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in participant's e-learning progress in a module or section. The boxed values are
 * null when the server leaves them out; a module's metrics have no section id.
 */
public class ElearningMetricsResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("completed")
    private Boolean completed;

    @SerializedName("success")
    private Boolean success;

    /**
     * Stored as sent; nothing here converts its unit.
     */
    @SerializedName("total_time")
    private int totalTime;

    @SerializedName("raw_score")
    private Integer rawScore;

    @SerializedName("module_id")
    private Integer moduleId;

    @SerializedName("section_id")
    private Integer sectionId;

    public int getId() {
        return id;
    }

    /**
     * Despite the "is" name this returns a boxed Boolean, and unboxing it into a boolean throws
     * NullPointerException when the value is absent.
     */
    public Boolean isCompleted() {
        return completed;
    }

    public Boolean isSuccess() {
        return success;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public Integer getRawScore() {
        return rawScore;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public Integer getSectionId() {
        return sectionId;
    }
}
