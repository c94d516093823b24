package com.calrizo.calrizo.network.models;

/**
 * Query values of GET nodes/{node}/search: the search text, sorted by name ascending, first page
 * of up to 100 hits.
 */
public class SearchNodesRequest {

    private final String queryBy;
    private final String sortBy = "name";
    private final String sortDirection = "asc";
    private final Integer pageNumber = 1;
    private final Integer pageSize = 100;

    public SearchNodesRequest(String queryBy) {
        this.queryBy = queryBy;
    }

    public String getQueryBy() {
        return queryBy;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortDirection() {
        return sortDirection;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }
}
