/*
 * Wraps a ModuleTagsDb so it can be shown as a selected filter chip, with identity based only on
 * the tag's id.
 */
package com.calrizo.calrizo.ui.modulelist.filter.chips;

import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;

import java.util.Objects;

public class SelectedTag {

	private final ModuleTagsDb tag;

	// onlyCurrent is currently unused
	public SelectedTag(final ModuleTagsDb tag, final boolean onlyCurrent) {
		this.tag = tag;
	}

	public ModuleTagsDb getTag() {
		return tag;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SelectedTag)) return false;
		SelectedTag that = (SelectedTag) o;

		// Equality compares only tag ids, and hashCode hashes that same id so the two stay
		// consistent in sets and maps.
		return tag.getId() == that.tag.getId();
	}

	@Override
	public int hashCode() {
		return Objects.hash(tag.getId());
	}

	@Override
	public String toString() {
		// The chip text is the tag's label.
		return tag.getLabel();
	}
}
