/*
 * Unchecked exception for an HTTP failure. It keeps the status code and the raw response body
 * beside the message taken from the underlying throwable.
 */
package com.calrizo.calrizo.network.exceptions;

public class HttpErrorException extends NetworkException {

    private final int statusCode;
    private final String responseBody;

    public HttpErrorException(int statusCode, int errorCode, String responseBody, Throwable throwable) {
        // The message is read from throwable, so throwable must be non-null here.
        super(throwable.getMessage());
        this.statusCode = statusCode;
        this.responseBody = responseBody;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
