/*
 * With no @SerializedName, Gson fills url from the JSON key of the same name.
 */
package com.calrizo.calrizo.network.models;

/**
 * Answer of GET classtime/session: the page of the user's quiz session.
 */
public class QuizSessionUrl {
    private String url;

    public String getUrl() {
        return url;
    }
}
