/*
 * Unchecked network exception with a fixed message about the missing connection.
 */
package com.calrizo.calrizo.network.exceptions;

public class NoNetworkException extends NetworkException {
    
    public NoNetworkException() {
        super("There is no network connection available.");
    }
}
