/*
 * Image reference with an id and an address, optionally credited to an Unsplash author. Each
 * credit getter returns null when no Unsplash data is present, so attribution can be shown only
 * when it exists.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

public class ImageResponse {

    private final int id;
    private final String url;
    private final UnsplashResponse unsplash;

    public ImageResponse(int id, String url, UnsplashResponse unsplash) {
        this.id = id;
        this.url = url;
        this.unsplash = unsplash;
    }

    public String getAuthor() {
        return unsplash != null ? unsplash.getAuthorName() : null;
    }

    public String getAuthorProfileUrl() {
        return unsplash != null ? unsplash.getAuthorUrl() : null;
    }

    /**
     * The source label is fixed to "Unsplash" whenever Unsplash data exists.
     */
    public String getFrom() {
        return unsplash != null ? "Unsplash" : null;
    }

    public int getId() {
        return id;
    }

    public UnsplashResponse getUnsplash() {
        return unsplash;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Author credit parsed from the nested unsplash JSON object.
     */
    static class UnsplashResponse {

        @SerializedName("author_name")
        private String authorName;

        @SerializedName("author_profile_url")
        private String authorUrl;

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorUrl() {
            return authorUrl;
        }
    }
}
