/*
 * Request body holding the email address for a password reset, serialised under the email key.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

public class PasswordReset {

    @SerializedName("email")
    private final String email;

    public PasswordReset(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
