/*
 * Claims read from a decoded token payload: whether the user is a cockpit user, and the tenant
 * subdomain. Both are mapped from namespaced claim keys.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

public class JWTDecoded {

    @SerializedName("https://calrizo.io/is_cockpit_user")
    private final boolean isCockpit;

    @SerializedName("https://calrizo.io/tenant_subdomain")
    private final String subdomain;

    public JWTDecoded(boolean isCockpit, String subdomain) {
        this.isCockpit = isCockpit;
        this.subdomain = subdomain;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public boolean isCockpit() {
        return isCockpit;
    }
}
