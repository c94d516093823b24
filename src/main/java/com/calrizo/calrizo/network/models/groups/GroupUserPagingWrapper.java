/*
 * Wraps one page of group memberships with optional pagination data.
 */
package com.calrizo.calrizo.network.models.groups;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.network.models.Pagination;

import java.util.List;

public class GroupUserPagingWrapper {
    @SerializedName("data")
    private List<GroupModelWrapper> groupModelWrappers;

    @SerializedName("pagination")
    private Pagination pagination;

    /**
     * Leaves pagination null, so getPagination returns null and getPageCount reports 1.
     */
    public GroupUserPagingWrapper(List<GroupModelWrapper> groupModelWrappers) {
        this.groupModelWrappers = groupModelWrappers;
    }

    public GroupUserPagingWrapper(List<GroupModelWrapper> groupModelWrappers, Pagination pagination) {
        this.groupModelWrappers = groupModelWrappers;
        this.pagination = pagination;
    }

    public List<GroupModelWrapper> getGroupModelWrappers() {
        return groupModelWrappers;
    }

    /**
     * Treats missing pagination or a non-positive page count as a single page: 0 pages gives 1, 5
     * pages gives 5.
     */
    public int getPageCount(){
        if(pagination != null && pagination.getNumberOfPages() > 0){
            return pagination.getNumberOfPages();
        }
        return 1;
    }
    public Pagination getPagination() {
        return pagination;
    }
}
