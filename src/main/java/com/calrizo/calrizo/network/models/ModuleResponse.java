/*
 * Immutable description of a module as the server returns it: name, dates, status, managers, tags,
 * duration, image and privacy flags. Two getters normalise their values. Missing tags become an
 * empty list, and a negative participant count becomes zero. All other getters return values as
 * stored, so reference-typed fields such as dates, expected duration, duration and image may be
 * null.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModuleResponse {

    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String moduleName;
    @SerializedName("description")
    private final String moduleDescription;
    @SerializedName("start_date")
    private final Date startDate;
    @SerializedName("end_date")
    private final Date endDate;
    /**
     * Raw count as parsed. Read it through getParticipantCount, which clamps it.
     */
    @SerializedName("participant_count")
    private final int participantCount;
    @SerializedName("status")
    private final String status;
    @SerializedName("section")
    private final boolean  section;
    @SerializedName("responsible_managers")
    private final List<UserResponse> responsibleManagers;
    @SerializedName("tags")
    private final List<ModuleTagResponse> moduleTags;
    @SerializedName("type")
    private final String type;
    /**
     * Boxed type, so it stays null when the JSON omits the key.
     */
    @SerializedName("expected_duration")
    private final Integer expectedDuration;
    @SerializedName("duration")
    private final DurationResponse duration;
    @SerializedName("course_import_job_id")
    private final String courseImportJobId;
    @SerializedName("image")
    private final ImageResponse imageResponse;
    @SerializedName("section_rule")
    private final String sectionRule;
    @SerializedName("private")
    private final boolean isPrivate;


    public ModuleResponse(int id, String moduleName, String moduleDescription, Date startDate, Date endDate,
                          int participantCount, String status, boolean section, List<UserResponse> responsibleManagers,
                          List<ModuleTagResponse> moduleTags, String type, Integer expectedDuration,
                          DurationResponse duration, String courseImportJobId, ImageResponse imageResponse,
                          String sectionRule, boolean isPrivate) {
        this.id = id;
        this.moduleName = moduleName;
        this.moduleDescription = moduleDescription;
        this.startDate = startDate;
        this.endDate = endDate;
        this.participantCount = participantCount;
        this.status = status;
        this.section = section;
        this.responsibleManagers = responsibleManagers;
        this.moduleTags = moduleTags;
        this.type = type;
        this.expectedDuration = expectedDuration;
        this.duration = duration;
        this.courseImportJobId = courseImportJobId;
        this.imageResponse = imageResponse;
        this.sectionRule = sectionRule;
        this.isPrivate = isPrivate;
    }

    public String getCourseImportJobId() {
        return courseImportJobId;
    }

    public DurationResponse getDuration() {
        return duration;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Integer getExpectedDuration() {
        return expectedDuration;
    }

    public int getId() {
        return id;
    }

    public String getModuleDescription() {
        return moduleDescription;
    }

    /**
     * Returns the object parsed from the image key, which may be null.
     */
    public ImageResponse getModuleImage() {
        return imageResponse;
    }

    public String getModuleName() {
        return moduleName;
    }

    /**
     * A null tag list gives a fresh empty list on each call. That list is not stored, so adding to
     * it leaves this response unchanged.
     */
    public List<ModuleTagResponse> getModuleTags() {
        return moduleTags == null ? new ArrayList<>() : moduleTags;
    }

    /**
     * Clamps values below zero to zero: -3 gives 0, while 12 gives 12.
     */
    public int getParticipantCount() {
        return participantCount < 0 ? 0 : participantCount;
    }

    /**
     * Returned as stored, unlike getModuleTags, so it may be null.
     */
    public List<UserResponse> getResponsibleManagers() {
        return responsibleManagers;
    }

    public String getSectionRule(){
        return sectionRule;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isPrivate(){
        return isPrivate;
    }

    public boolean isSection(){
        return section;
    }
}
