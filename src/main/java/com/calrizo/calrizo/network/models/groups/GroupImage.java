/*
 * Holds a group image's url as read from JSON.
 */
package com.calrizo.calrizo.network.models.groups;

import com.google.gson.annotations.SerializedName;

public class GroupImage {

    @SerializedName("url")
    String url;
}
