/*
 * Wraps a single int id so it serializes as an object with one id field.
 */
package com.calrizo.calrizo.network.models.groups.requests.addmember;

public class SimpleIdMemberRequest {

    int id;

    public SimpleIdMemberRequest(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
