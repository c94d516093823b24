/*
 * Gson target for the launch-link answer; its one field is read from the JSON key "url".
 */
package com.calrizo.calrizo.data.realmmodels.elearningmodels;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the e-learning launch-link calls: the link the SCORM web view opens.
 */
public class LaunchLinkResponse {

    /**
     * Left null when the answer has no "url" key.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
