package com.calrizo.calrizo.network.models.groups;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.network.models.UserResponse;

/**
 * Main group object. Contains information about the User
 */
public class GroupModelWrapper {
    /**
     * Membership of one user in one group, carrying per-user flags.
     */
    @SerializedName("group")
    GroupsModelResponse groups;

    /**
     * Id of this membership record, not of the user or of the group alone.
     */
    @SerializedName("id") //The id of the user and group
    int id;

    //Flag that defines is that user an admin for the group
    @SerializedName("is_admin")
    boolean isAdmin;

    //Flag that defines whether the group is marked as favourite
    @SerializedName("is_favourite")
    boolean isFavorite;

    @SerializedName("user")
    UserResponse userResponse;

    public GroupsModelResponse getGroups() {
        return groups;
    }

    public int getId() {
        return id;
    }

    public UserResponse getUserResponse() {
        return userResponse;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
