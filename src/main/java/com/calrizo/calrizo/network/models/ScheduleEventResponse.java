/*
 * Gson target for a schedule event as the API answers it, with its location and module nested.
 * Gson turns start_date and end_date into Date values through the date handling of the Gson
 * instance that parses them, so a date it cannot read fails the whole parse.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A schedule event: name, description, start and end, its location, and the module it belongs to
 * (null for a public event). The fields are those of ScheduleEventDb.
 */
public class ScheduleEventResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("start_date")
    private Date startDate;

    @SerializedName("end_date")
    private Date endDate;

    /**
     * Nested objects are null when the answer leaves them out.
     */
    @SerializedName("location")
    private LocationResponse location;

    @SerializedName("module")
    private ModuleResponse module;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public LocationResponse getLocation() {
        return location;
    }

    public ModuleResponse getModule() {
        return module;
    }
}
