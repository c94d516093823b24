/*
 * Mutable holder for the module-list filter inputs: search text, status flags and tags.
 */
package com.calrizo.calrizo.ui.modulelist.views;

import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterState;

import java.util.ArrayList;
import java.util.List;

public class ModuleFilter {

	private String searchText = "";
	/**
	 * A null value means no status filter has been set.
	 */
	private FilterState statusFilter = null;
	private List<ModuleTagsDb> tags;

	/**
	 * This constructor ignores period and leaves tags null, unlike the no-argument constructor,
	 * which starts with an empty list.
	 */
	public ModuleFilter(int period) {

	}
	public ModuleFilter() {
		this.tags = new ArrayList<ModuleTagsDb>();
	}


	public FilterState getStatusFilter() {
		return statusFilter;
	}


	public String getSearchText() {
		return searchText;
	}

	public List<ModuleTagsDb> getTags() {
		return tags;
	}


	public void setStatusFilter(FilterState statusFilter) {
		this.statusFilter = statusFilter;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public void setTags(List<ModuleTagsDb> tags) {
		this.tags = tags;
	}
}
