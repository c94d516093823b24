/*
 * Package-private, unchecked base class for the network exceptions declared in this package.
 */
package com.calrizo.calrizo.network.exceptions;

abstract class NetworkException extends RuntimeException {

    NetworkException(String message) {
        super(message);
    }
}
