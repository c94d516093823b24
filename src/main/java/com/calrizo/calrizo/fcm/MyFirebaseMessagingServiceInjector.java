/*
 * Static setters that write the two injected fields of the messaging service directly. This works
 * because those fields are package-private and this class shares their package.
 */
package com.calrizo.calrizo.fcm;

import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTracker;
import com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker;

public final class MyFirebaseMessagingServiceInjector {

    public static void injectAnalyticsTracker(MyFirebaseMessagingService service, AnalyticsTracker analyticsTracker) {
        service.analyticsTracker = analyticsTracker;
    }

    public static void injectConversationTracker(MyFirebaseMessagingService service, ConversationTracker conversationTracker) {
        service.conversationTracker = conversationTracker;
    }
}
