/*
 * Gson request body for adding members: one group id object plus a list of user id objects, each a
 * SimpleIdMemberRequest that serializes as an object with an id field.
 */
package com.calrizo.calrizo.network.models.groups.requests.addmember;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddMemberRequest {

    @SerializedName("group")
    SimpleIdMemberRequest group;

    /**
     * The Java field name is singular, but the JSON key is the plural users.
     */
    @SerializedName("users")
    List<SimpleIdMemberRequest> user;

    public AddMemberRequest(SimpleIdMemberRequest group, List<SimpleIdMemberRequest> user) {
        this.group = group;
        this.user = user;
    }

    public SimpleIdMemberRequest getGroup() {
        return group;
    }

    public List<SimpleIdMemberRequest> getUser() {
        return user;
    }
}
