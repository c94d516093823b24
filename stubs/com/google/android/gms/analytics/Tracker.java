/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics; see GoogleAnalytics for why
 * the served library can't run here). It keeps the tracker's parameters and logs each hit, merged
 * with them, instead of sending it.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    Tracker() {
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public String get(String key) {
        return params.get(key);
    }

    public void setPage(String page) {
        set("&dp", page);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setTitle(String title) {
        set("&dt", title);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> merged = new TreeMap<>(params);
        merged.putAll(hit);
        Log.i("GAv4", "Hit not sent (stand-in): " + merged);
    }
}
