package com.calrizo.calrizo.group.service;

/**
 * Implementations may have side effects; ConnectivityChecker broadcasts on each call.
 */
public interface NetworkStateChecker {
    boolean isConnected();

    /**
     * Same as isConnected; the name the REST facades call.
     */
    default boolean isNetworkAvailable() {
        return isConnected();
    }
}
