package com.calrizo.calrizo.file2;

import android.util.Base64;

import com.google.gson.Gson;
import com.calrizo.calrizo.network.models.JWTDecoded;

import timber.log.Timber;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the payload of a dot-separated token from URL-safe Base64 and maps its JSON to
 * JWTDecoded, logging header and body along the way.
 */
public class JwtDecoder {

    public static JWTDecoded decode(String token) {
        // The regex needs the escaped dot; a token with fewer than two segments throws
        // ArrayIndexOutOfBoundsException at split[1].
        String[] split = token.split("\\.");
        Timber.d("Header: %s", decodeSegment(split[0]));
        Timber.d("Body: %s", decodeSegment(split[1]));

        // The body is decoded a second time here for parsing; segments after the second are not
        // read.
        return new Gson().fromJson(decodeSegment(split[1]), JWTDecoded.class);
    }

    private static String decodeSegment(String segment) {
        byte[] decoded = Base64.decode(segment, Base64.URL_SAFE);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
