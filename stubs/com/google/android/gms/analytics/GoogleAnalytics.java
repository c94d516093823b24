/*
 * Stand-in for Google Analytics for Android (com.google.android.gms:play-services-analytics).
 * The only served version with these classes, 8.4.0, is built against Play services 8.4.0's
 * internal classes, which the Play services 17 that Firebase needs replaces on the same class path
 * (GoogleAnalytics.getInstance throws NoSuchMethodError); the later versions need
 * play-services-analytics-impl, which is not served. Its remote service (Universal Analytics) no
 * longer takes hits either. This stand-in builds trackers from the app's tracker XML and logs the
 * hits it is given instead of sending them.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Reads the tracker configuration: ga_trackingId becomes the tracker's "&tid". The other
     * ga_* values switch on automatic activity and exception tracking, which this stand-in does
     * not do.
     */
    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    tracker.set("&tid", parser.nextText().trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Tracker configuration " + configResId + " can't be read", e);
        }
        return tracker;
    }
}
