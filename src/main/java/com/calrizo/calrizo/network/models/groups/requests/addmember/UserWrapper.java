/*
 * Gson model for one page of users: the data list plus the pagination block that describes the
 * page set.
 */
package com.calrizo.calrizo.network.models.groups.requests.addmember;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.network.models.Pagination;
import com.calrizo.calrizo.network.models.UserResponse;

import java.util.List;

public class UserWrapper {

    @SerializedName("data")
    private List<UserResponse> users;

    @SerializedName("pagination")
    private Pagination pagination;

    public UserWrapper(List<UserResponse> users, Pagination pagination) {
        this.users = users;
        this.pagination = pagination;
    }

    /**
     * Always reports at least one page. A missing pagination block or a page count of zero or less
     * yields 1, so 3 pages gives 3 and 0 gives 1.
     */
    public int getPageCount() {
        return (pagination != null && pagination.getNumberOfPages() > 0) ? pagination.getNumberOfPages() : 1;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public List<UserResponse> getUsers() {
        return users;
    }
}
