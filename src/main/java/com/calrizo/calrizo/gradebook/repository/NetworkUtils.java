/*
 * Static, non-instantiable helper that answers whether the app has a connected network right now.
 */
package com.calrizo.calrizo.gradebook.repository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calrizo.calrizo.CalriZoEduApp;

/**
 * Connectivity of the running app, read from the application's ConnectivityManager.
 */
final class NetworkUtils {

    private NetworkUtils() {
    }

    static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) CalriZoEduApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline, so either
        // case returns false rather than throwing.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
