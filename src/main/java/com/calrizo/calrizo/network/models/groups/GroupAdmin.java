/*
 * Holds one group admin's user id, read from user_id.
 */
package com.calrizo.calrizo.network.models.groups;

import com.google.gson.annotations.SerializedName;

public class GroupAdmin {

    /**
     * The user ID
     */
    @SerializedName("user_id")
    int id;
}
