/*
 * Generic paging query: a page and an optional search, with fixed defaults of 20 items, ascending
 * order and no sort field.
 */
package com.calrizo.calrizo.network.models;

import android.text.TextUtils;

public class PagingBaseRequest {

    private final String search;
    private final Integer page;
    private String sortOrder;
    private String sortBy;
    private Integer limit;

    public PagingBaseRequest(Integer page, String search) {
        this.page = page;
        setConstants();
        this.search = search;
    }

    private void setConstants() {
        this.limit = 20;
        this.sortOrder = "asc";
        this.sortBy = null;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getPage() {
        return page;
    }

    /**
     * Empty and null both give null. "abc" comes back unchanged.
     */
    public String getSearch() {
        return TextUtils.isEmpty(search) ? null : search;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

}
