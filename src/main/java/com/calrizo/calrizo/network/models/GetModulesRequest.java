/*
 * Holds query values for a paged module or member listing: user, optional module, page, page size,
 * sorting, search and an optional access token. The constructors differ only in which values they
 * fill. Every value a constructor leaves unset is null.
 */
package com.calrizo.calrizo.network.models;

public class GetModulesRequest {

    private final String sortOrder;
    private final String sortBy;
    private final Integer page;
    private final Integer userId;
    private final Integer moduleId;
    private String search;
    private Integer limit;
    private String accessToken;

    /**
     * This constructor and the userId/page one share the same defaults: 20 items per page, sorted
     * by status ascending, with no module and no search.
     */
    public GetModulesRequest(String accessToken, Integer userId, Integer page) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.moduleId = null;
        this.page = page;
        setLimit();
        this.sortBy = "status";
        this.sortOrder = "asc";
        this.search = null;
    }

    /**
     * Fixed page size, used by three of the constructors.
     */
    private void setLimit() {
        this.limit = 20;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getModuleId() {
        return moduleId;
    }


    public Integer getPage() {
        return page;
    }

    public String getSearch() {
        return search;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public Integer getUserId() {
        return userId;
    }

    public GetModulesRequest(Integer userId, Integer page) {
        this.accessToken = null;
        this.userId = userId;
        this.moduleId = null;
        this.page = page;
        setLimit();
        this.sortBy = "status";
        this.sortOrder = "asc";
        this.search = null;
    }

    /**
     * Member-search variant that sorts by first name ascending. The access token stays null.
     */
    public GetModulesRequest(Integer userId, Integer moduleId, Integer page, String search) {
        this.userId = userId;
        this.moduleId = moduleId;
        this.page = page;
        setLimit();
        this.sortBy = "firstName";
        this.sortOrder = "asc";
        this.search = search;
    }

    /**
     * Sets only the user id, and paging and sorting stay null. Java requires each final field to
     * be assigned in every constructor, hence the explicit nulls.
     */
    public GetModulesRequest(Integer userId) {
        this.userId = userId;
        this.moduleId = null;
        this.page = null;
        this.limit = null;
        this.sortBy = null;
        this.sortOrder = null;
        this.search = null;
    }

    /**
     * The caller picks every paging and sorting value. Search and access token stay null.
     */
    public GetModulesRequest(Integer userId, Integer moduleId, Integer page, Integer limit, String sortBy, String sortOrder) {
        this.userId = userId;
        this.moduleId = moduleId;
        this.page = page;
        this.limit = limit;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
    }
}
