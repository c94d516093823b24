/*
 * Request body for creating a group, with a name and an optional module reference.
 */
package com.calrizo.calrizo.network.models.groups.requests;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.network.models.groups.requests.addmember.SimpleIdMemberRequest;

/**
 * Model class for creating a new group
 */
public class CreateGroupRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("module")
    private SimpleIdMemberRequest module;


    /**
     * Leaves module null, so no module is attached to the request.
     */
    public CreateGroupRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Wraps the module id in a SimpleIdMemberRequest, nesting it as an object under the module
     * key.
     */
    public CreateGroupRequest(String name, int moduleId) {
        this.name = name;
        module = new SimpleIdMemberRequest(moduleId);
    }
}
