/*
 * Write-only body for one analytics event; Gson sends its four fields, and the caller supplies
 * every value, the timestamp included.
 */
package com.calrizo.calrizo.network.models.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST analytics/event: the event name, the platform, the time in epoch milliseconds and
 * how the session was obtained (e.g. "refresh_token").
 */
public class AnalyticsEventRequest {

    @SerializedName("event")
    private final String event;

    @SerializedName("platform")
    private final String platform;

    /**
     * A primitive long, so it is always sent and epoch milliseconds fit; an int would overflow.
     */
    @SerializedName("timestamp")
    private final long timestamp;

    @SerializedName("grant_type")
    private final String grantType;

    public AnalyticsEventRequest(String event, String platform, long timestamp, String grantType) {
        this.event = event;
        this.platform = platform;
        this.timestamp = timestamp;
        this.grantType = grantType;
    }
}
