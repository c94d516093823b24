/*
 * Gson data holder for one attachment, filled by reflection from the id and url keys.
 */
package com.calrizo.calrizo.network.models.misc;

import com.google.gson.annotations.SerializedName;

/**
 * An uploaded attachment (POST attachments answer, or the attachment of a chat message): its id
 * and the URL it is served at.
 */
public class AttachmentResponse {

    /**
     * 0 when the key is absent.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("url")
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
