package com.calrizo.calrizo.group.service;

/**
 * Implementations may have side effects; ConnectivityChecker broadcasts on each call.
 */
public interface NetworkStateChecker {
    boolean isConnected();
}
