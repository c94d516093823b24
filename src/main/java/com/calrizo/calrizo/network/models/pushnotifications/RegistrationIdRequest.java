/*
 * Request body that Gson writes to JSON; it has no getter, so only the serializer reads the token.
 */
package com.calrizo.calrizo.network.models.pushnotifications;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST devices/register: the device's Firebase push token.
 */
public class RegistrationIdRequest {
    @SerializedName("registration_id")
    private final String registrationId;

    public RegistrationIdRequest(String registrationId) {
        this.registrationId = registrationId;
    }
}
