/*
 * Write-only body of three strings, sent under the JSON keys client_id, email and connection.
 * Nothing here checks them for null or form, and the class has no getters.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-in service's change_password call: the tenant's client id, the user's email
 * and the tenant's database connection name.
 */
public class ResetPasswordRequest {

    @SerializedName("client_id")
    private final String clientId;

    @SerializedName("email")
    private final String email;

    @SerializedName("connection")
    private final String connection;

    public ResetPasswordRequest(String clientId, String email, String connection) {
        this.clientId = clientId;
        this.email = email;
        this.connection = connection;
    }
}
