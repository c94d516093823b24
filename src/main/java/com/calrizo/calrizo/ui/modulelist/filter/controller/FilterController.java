/*
 * Contract for the module-list filter: the status flags, the selected tags and a combined count,
 * each readable directly or as a stream, plus tag search and ways to change the selection.
 */
package com.calrizo.calrizo.ui.modulelist.filter.controller;

import androidx.annotation.NonNull;

import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.ui.modulelist.filter.chips.SelectedTag;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface FilterController {

	boolean hasSelection();

	Observable<FilterState> observeStatus();

	FilterState getStatus();

	Observable<Integer> observeCount();

	List<SelectedTag> getSelectedTags();

	/**
	 * Replaces both the status and the whole tag selection in one call.
	 */
	void update(@NonNull final FilterState state, @NonNull final List<SelectedTag> selectedTags);

	Single<List<SelectedTag>> searchTags(@NonNull String query);

	void addTag(ModuleTagsDb tag);

	Observable<List<ModuleTagsDb>> observeSelectedTags();
}
