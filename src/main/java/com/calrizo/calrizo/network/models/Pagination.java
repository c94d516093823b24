/*
 * Gson target; numberOfPages is 0 when the key is missing, which ModuleUserWrapper.getPageCount
 * turns into 1.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Paging block of a paged list answer; only the page count is read.
 */
public class Pagination {

    @SerializedName("number_of_pages")
    private int numberOfPages;

    public int getNumberOfPages() {
        return numberOfPages;
    }
}
