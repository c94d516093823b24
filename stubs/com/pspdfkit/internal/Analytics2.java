// Stand-in for the PSPDFKit SDK (commercial, not served): the SDK's feature-support lookups and
// analytics events. The stand-in supports every annotation feature and sends no analytics.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;

public final class Analytics2 {
    private static final Analytics2 INSTANCE = new Analytics2();

    private Analytics2() {
    }

    public static Analytics2 getInstance() {
        return INSTANCE;
    }

    public static AnnotationAvailability getAnnotationAvailability() {
        return new AnnotationAvailability();
    }

    public static StyleSupport getStyleSupport() {
        return new StyleSupport();
    }

    public static FreeTextSupport getFreeTextSupport() {
        return new FreeTextSupport();
    }

    public Event createEvent(String name) {
        return new Event();
    }

    public static class StyleSupport {
        public boolean isStyleSupported(Annotation annotation) {
            return true;
        }
    }

    public static class FreeTextSupport {
        public boolean isEnabled(PdfConfiguration configuration) {
            return true;
        }
    }

    /** An analytics event that is never sent anywhere. */
    public static class Event {
        public Event addParam(String key, String value) {
            return this;
        }

        public Event addParam(String key, int value) {
            return this;
        }

        public void send() {
        }
    }
}
