/*
 * Gson target for one section of a module, together with the user's progress on it. The plain
 * booleans and ints default to false and 0 when a key is missing. retryable and linkHidden are
 * boxed and stay null, so callers can tell a missing value from false.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A section of a sectioned module as the signed-in user sees it: its kind ("text", "file",
 * "quiz", "e_learning"), its place in the module, whether it is published, reachable and
 * completed, and the quiz data of quiz sections. The fields are those of SectionInfoDb.
 */
public class SectionInfoResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Position of the section within its module; the class keeps the number and does not sort
     * anything by it.
     */
    @SerializedName("sort")
    private int sort;

    /**
     * Kept as the plain string sent; an unknown kind is not rejected here.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("module_id")
    private int moduleId;

    @SerializedName("accessible")
    private boolean accessible;

    @SerializedName("completed")
    private boolean completed;

    @SerializedName("published")
    private boolean published;

    @SerializedName("quiz_url")
    private String quizUrl;

    @SerializedName("additional_assessments")
    private int additionalAssessments;

    @SerializedName("course_import_job_id")
    private String courseImportJobId;

    @SerializedName("retryable")
    private Boolean retryable;

    /**
     * Defaults to 0 when absent, so a missing count cannot be told from zero attempts.
     */
    @SerializedName("attempts")
    private int attempts;

    @SerializedName("link_hidden")
    private Boolean linkHidden;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public int getModuleId() {
        return moduleId;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isPublished() {
        return published;
    }

    public String getQuizUrl() {
        return quizUrl;
    }

    public int getAdditionalAssessments() {
        return additionalAssessments;
    }

    public String getCourseImportJobId() {
        return courseImportJobId;
    }

    public Boolean getRetryable() {
        return retryable;
    }

    public int getAttempts() {
        return attempts;
    }

    /**
     * Null when the key is missing; unboxing the result straight into a boolean would throw
     * NullPointerException.
     */
    public Boolean getLinkHidden() {
        return linkHidden;
    }
}
