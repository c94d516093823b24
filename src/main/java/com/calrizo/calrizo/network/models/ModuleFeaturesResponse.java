/*
 * Gson target for one module-level feature; status is a plain string that callers compare to
 * "active" or "inactive" themselves.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * A feature of one module and its status ("active" or "inactive"), e.g. "schedule_tab".
 */
public class ModuleFeaturesResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
