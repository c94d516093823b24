/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): the served SDK needs
 * Auth0's remote service and a browser. Only the members the app calls: the tenant's client id and
 * domain.
 */
package com.auth0.android;

public class Auth0 {
    private final String clientId;
    private final String domain;
    private boolean oidcConformant;

    public Auth0(String clientId, String domain) {
        this.clientId = clientId;
        this.domain = domain;
    }

    /**
     * Kept but never read here, unlike the SDK, where it changes the requests.
     */
    public void setOIDCConformant(boolean enabled) {
        this.oidcConformant = enabled;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDomain() {
        return domain;
    }
}
