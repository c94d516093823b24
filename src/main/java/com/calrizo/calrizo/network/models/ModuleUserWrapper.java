/*
 * Gson target for one page of module users; it can also be built locally from a list alone.
 * getPageCount gives callers a page count they can loop to without first checking for a missing or
 * empty paging block.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of module memberships of the modules-users list, with its paging block.
 */
public class ModuleUserWrapper {

    @SerializedName("data")
    private List<ModuleUser> moduleUsers;

    @SerializedName("pagination")
    private Pagination pagination;

    /**
     * Leaves pagination null, so getPageCount returns 1.
     */
    public ModuleUserWrapper(List<ModuleUser> moduleUsers) {
        this.moduleUsers = moduleUsers;
    }

    public List<ModuleUser> getModuleUsers() {
        return moduleUsers;
    }

    /**
     * Only the list changes; the page count stays as it was.
     */
    public void setModuleUsers(List<ModuleUser> moduleUsers) {
        this.moduleUsers = moduleUsers;
    }

    /**
     * At least 1: a missing pagination or a page count of zero or below gives 1.
     */
    public int getPageCount() {
        return (pagination != null && pagination.getNumberOfPages() > 0) ? pagination.getNumberOfPages() : 1;
    }
}
