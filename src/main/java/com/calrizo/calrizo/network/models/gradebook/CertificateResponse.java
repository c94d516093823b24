/*
 * Holds a certificate's id and name as parsed from the JSON keys id and name.
 */
package com.calrizo.calrizo.network.models.gradebook;

import com.google.gson.annotations.SerializedName;

public class CertificateResponse {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
