/*
 * Builds Completables for the session's analytics and device endpoints; both sign-in variants go
 * through sendEvent and differ only in the grant type string.
 */
package com.calrizo.calrizo.domain.repository.analytics;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.models.analytics.AnalyticsEventRequest;
import com.calrizo.calrizo.network.models.pushnotifications.RegistrationIdRequest;

import io.reactivex.Completable;

/**
 * Sends the sign-in event (POST analytics/event) and registers the device (POST devices/register)
 * with the current session token. The token is read when the Completable is subscribed, so the
 * blocking token refresh runs on the subscriber's thread.
 */
public class AnalyticsTrackerImpl extends BaseApiPresenter implements AnalyticsTracker {

    /**
     * After an Auth0 web login: the tokens came from the authorization-code exchange.
     */
    @Override
    public Completable sendAnalytics() {
        return sendEvent("authorization_code");
    }

    /**
     * After a login-app sign-in: the tokens came from the refresh-token grant.
     */
    @Override
    public Completable sendLoginEvent() {
        return sendEvent("refresh_token");
    }

    @Override
    public Completable sendPushToken(String token) {
        // The push token is wrapped in a RegistrationIdRequest; defer makes every subscription
        // read the session token again and send the request again.
        return Completable.defer(() -> session.registerDevice(getSessionToken(), new RegistrationIdRequest(token)));
    }

    private Completable sendEvent(String grantType) {
        // The event is always named user_login with platform android; the timestamp is taken from
        // System.currentTimeMillis at subscription, not when sendEvent is called, because it sits
        // inside defer.
        return Completable.defer(() -> session.sendAnalyticsEvent(getSessionToken(),
                new AnalyticsEventRequest("user_login", "android", System.currentTimeMillis(), grantType)));
    }
}
