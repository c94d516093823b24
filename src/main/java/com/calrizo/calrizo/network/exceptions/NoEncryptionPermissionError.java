/*
 * Unchecked network exception that carries only the message the caller supplies.
 */
package com.calrizo.calrizo.network.exceptions;

public class NoEncryptionPermissionError extends NetworkException {
    public NoEncryptionPermissionError(String message) {
        super(message);
    }
}
