/*
 * Declares three server reports, two sign-in events and the push token registration, each as a
 * lazy Completable.
 */
package com.calrizo.calrizo.domain.repository.analytics;

import io.reactivex.Completable;

/**
 * Reports app events and the push token to the server. Nothing is sent until the returned
 * Completable is subscribed.
 */
public interface AnalyticsTracker {
    Completable sendAnalytics();

    Completable sendLoginEvent();

    Completable sendPushToken(String token);
}
