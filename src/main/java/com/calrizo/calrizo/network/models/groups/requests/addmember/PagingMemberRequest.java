/*
 * Paging parameters for member listings. Page and sort column go to PagingBaseRequest, and this
 * class adds optional group, user and module ids, any of which may be null.
 */
package com.calrizo.calrizo.network.models.groups.requests.addmember;

import com.calrizo.calrizo.network.models.PagingBaseRequest;

public class PagingMemberRequest extends PagingBaseRequest {
    private final Integer groupId;
    private final Integer userId;
    private final Integer moduleId;

    public PagingMemberRequest(Integer groupId, Integer userId, Integer moduleId, Integer page, String sortingColumn) {
        super(page, sortingColumn);
        this.groupId = groupId;
        this.userId = userId;
        this.moduleId = moduleId;

    }

    public Integer getGroupId() {
        return groupId;
    }

    /**
     * Maps a missing module id to -1 so callers that need a primitive avoid unboxing null; for
     * example, null gives -1 and 7 gives 7.
     */
    public int getIntModuleId() {
        return moduleId == null ? -1 : moduleId;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public Integer getUserId() {
        return userId;
    }
}
