/*
 * Gson target for an API error body; code stays 0 and message null when the body lacks them.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed API call, {"code": status, "message": error key}. The key is one of the
 * error/ValidationMessages names.
 */
public class APIError {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
