package com.calrizo.calrizo.network.models.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class for handling data from the pagination object of a conversation object
 */
public class ConversationsPageResponse {
    @SerializedName("data")
    private final List<ConversationsResponse> data;
    @SerializedName("offsetTs")
    private final Long offset;

    /**
     * Boxed Long, so an absent "offsetTs" key can stay null and must be checked before unboxing.
     */
    public ConversationsPageResponse(List<ConversationsResponse> data, Long offset) {
        this.data = data;
        this.offset = offset;
    }

    public List<ConversationsResponse> getData() {
        return data;
    }

    /**
     * Returns the value of the JSON key "offsetTs" as it was read.
     */
    public Long getOffset() {
        return offset;
    }
}
