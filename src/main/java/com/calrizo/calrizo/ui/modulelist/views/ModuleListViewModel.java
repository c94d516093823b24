/*
 * Turns a ModuleFilter held in LiveData into a list of module groups, one per status that has
 * matching modules. Each setter changes the current filter or creates a new one, then re-emits it.
 * The mapped modules LiveData then rebuilds its groups from the database.
 */
package com.calrizo.calrizo.ui.modulelist.views;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.ui.modulelist.adapter.group.ModuleDbAdapter;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterState;

import java.util.ArrayList;
import java.util.List;

public class ModuleListViewModel extends ViewModel {

	private final MutableLiveData<ModuleFilter> filter = new MutableLiveData<>();
	public LiveData<List<ModuleDbAdapter>> modules;

	public ModuleListViewModel() {
		initModules();
	}

	/**
	 * Reads the filter from the LiveData rather than the argument; if there is none, a default
	 * filter with empty search text and no tags is used.
	 */
	private List buildModuleGroups(ModuleFilter moduleFilter) {
		ModuleFilter filter = this.filter.getValue();
		if (filter == null) {
			filter = new ModuleFilter();
		}

		final List<ModuleDbAdapter> groupedModules = new ArrayList<>();
		// Runs one query per status string, in the order returned; a status with no matching
		// modules adds no group, so three statuses with matches in only one give a single group.
		for (String status : ModuleDb.getStatusStrings()) {
			final List<ModuleDb> modules = RealmQueries.getFilteredModules(status, filter.getSearchText(),
					filter.getTags(), filter.getStatusFilter());
			if (!modules.isEmpty()) {
				groupedModules.add(new ModuleDbAdapter(status, modules));
			}
		}

		return groupedModules;
	}

	private void initModules() {
		// The mapping runs again on every filter emission while modules is being observed.
		modules = Transformations.map(filter, input -> buildModuleGroups(input));
	}

	public boolean hasSearchText() {
		ModuleFilter filter = this.filter.getValue();
		return filter != null && !TextUtils.isEmpty(filter.getSearchText());
	}

	public void setFilter(ModuleFilter filter) {
		this.filter.setValue(filter);
	}

	public void setSearchText(String searchText) {

		// The same ModuleFilter object is changed in place and set again, which is what makes the
		// mapping rebuild the groups.
		ModuleFilter filter = this.filter.getValue();
		if (filter == null) {
			filter = new ModuleFilter();
		}
		filter.setSearchText(searchText);
		this.filter.setValue(filter);
	}

	public void setStatusFilter(FilterState statusFilter) {

		ModuleFilter filter = this.filter.getValue();
		if (filter == null) {
			filter = new ModuleFilter();
		}
		filter.setStatusFilter(statusFilter);
		this.filter.setValue(filter);
	}

	public void setTags(List<ModuleTagsDb> tags) {

		ModuleFilter filter = this.filter.getValue();
		if (filter == null) {
			filter = new ModuleFilter();
		}
		filter.setTags(tags);
		// postValue delivers the new value later, on the main thread, unlike the synchronous
		// setValue in the other setters.
		this.filter.postValue(filter);
	}

	public void setPeriod(int period) {

		// period is used only when no filter exists yet; otherwise the current filter is
		// re-emitted unchanged.
		ModuleFilter filter = this.filter.getValue();
		if (filter == null) {
			filter = new ModuleFilter(period);
		}
		this.filter.setValue(filter);
	}

}
