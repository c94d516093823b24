/*
 * Holds the module-list filter selection in three BehaviorSubjects: status, selected tags and a
 * combined count. New observers get the latest value at once. Every emission goes through update,
 * and addTag funnels into it as well. Tags are stored as ModuleTagsDb and wrapped as SelectedTag
 * on each read, so callers get fresh wrapper objects each time. searchTags looks tags up by text
 * and wraps the results.
 */
package com.calrizo.calrizo.ui.modulelist.filter.controller;

import androidx.annotation.NonNull;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.ui.modulelist.filter.chips.SelectedTag;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DefaultFilterController implements FilterController {

	/**
	 * Each subject starts with a default value (no flags, an empty list, 0), so getValue returns
	 * non-null until something else is emitted.
	 */
	private final BehaviorSubject<FilterState> status = BehaviorSubject.createDefault(new FilterState());
	private final BehaviorSubject<List<ModuleTagsDb>> selectedTags = BehaviorSubject.createDefault(new ArrayList<>());
	private final BehaviorSubject<Integer> count = BehaviorSubject.createDefault(0);

	private List<ModuleTagsDb> toTagDbs(final List<SelectedTag> selectedTags) {
		final List<ModuleTagsDb> result = new ArrayList<>();
		for (final SelectedTag tagWriter : selectedTags) {
			// Each SelectedTag is turned back into BehaviorSubject ModuleTagsDb through the constructor that
			// takes BehaviorSubject SelectedTag.
			result.add(new ModuleTagsDb(tagWriter));
		}
		return result;
	}

	private List<SelectedTag> toTags(final List<ModuleTagsDb> selectedTags) {
		final List<SelectedTag> result = new ArrayList<>();
		for (final ModuleTagsDb tag : selectedTags) {
			result.add(new SelectedTag(tag, false));
		}
		return result;
	}

	@Override
	public boolean hasSelection() {
		final Integer count = this.count.getValue();
		// The count is read as BehaviorSubject nullable Integer, so BehaviorSubject missing value counts as no selection.
		return count != null && count > 0;
	}

	@Override
	public Single<List<SelectedTag>> searchTags(@NonNull String query) {
		// The query runs inside map, so it executes when the Single is subscribed and on the
		// subscribing thread.
		return Single.just(query)
						 .map(text -> RealmQueries.getModuleTags(text))
						 .map(this::toTags);
	}

	@Override
	public Observable<FilterState> observeStatus() {
		return status.hide();
	}

	@Override
	public FilterState getStatus() {
		return status.getValue();
	}

	@Override
	public Observable<Integer> observeCount() {
		return count.hide();
	}

	@Override
	public List<SelectedTag> getSelectedTags() {
		// Returns a new list of wrappers, so changing it does not touch the stored selection.
		return toTags(Objects.requireNonNull(selectedTags.getValue()));
	}

	@Override
	public void update(final FilterState state, final List<SelectedTag> selectedTags) {
		// Tags are emitted before status and count, so status observers that read the tags already
		// see the new ones.
		this.selectedTags.onNext(toTagDbs(selectedTags));
		status.onNext(state);
		// The count adds the status flags to the tag count; for example, completed plus locked (2)
		// with 3 tags gives 5.
		count.onNext(state.count() + selectedTags.size());
	}

	@Override
	public void addTag(ModuleTagsDb tag) {
		// This list is the one the subject holds, so add changes it in place before update emits a
		// rebuilt copy; the duplicate check uses List.contains.
		final List<ModuleTagsDb> selectedTagDbs = this.selectedTags.getValue();
		if (null != selectedTagDbs && !selectedTagDbs.contains(tag)) {
			selectedTagDbs.add(tag);
			update(getStatus(), toTags(selectedTagDbs));
		}
	}

	@Override
	public Observable<List<ModuleTagsDb>> observeSelectedTags() {
		return selectedTags.hide();
	}

}
