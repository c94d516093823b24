// Stand-in for the PSPDFKit SDK (commercial, not served): the SDK's analytics client. The
// stand-in sends no analytics.
package com.pspdfkit.internal;

public final class AnalyticsClient {
    private static final AnalyticsClient INSTANCE = new AnalyticsClient();

    private AnalyticsClient() {
    }

    public static AnalyticsClient getInstance() {
        return INSTANCE;
    }

    public Event event(String name) {
        return new Event();
    }

    public static class Event {
        public Event addString(String key, String value) {
            return this;
        }

        public Event addInt(String key, int value) {
            return this;
        }

        public void send() {
        }
    }
}
