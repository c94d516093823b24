/*
 * Turns a Retrofit error response body into an APIError by parsing the body as JSON with Gson.
 */
package com.calrizo.calrizo.g.g.error;

import com.google.gson.Gson;
import com.calrizo.calrizo.network.models.APIError;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ApiErrorParser {
    public static APIError parseError(Response<?> response) throws Throwable {
        APIError error;
        Gson conv = new Gson();
        ResponseBody body = response.errorBody();
        // Throws NullPointerException when the response has no error body, as with a successful
        // response.
        Objects.requireNonNull(body);
        error = conv.fromJson(body.string(), APIError.class);
        return error;
    }
}
