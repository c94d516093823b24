/*
 * Holds three module status toggles (completed, in progress, locked) that are used as a filter.
 * Equality and hashing cover all three flags, and count reports how many are on.
 */
package com.calrizo.calrizo.ui.modulelist.filter.controller;

import java.util.Objects;

public class FilterState {

	/**
	 * The fields are package-private and non-final, so code in this package can change the flags
	 * after construction, which also changes equals and hashCode.
	 */
	boolean completed = false;
	boolean inProgress = false;
	boolean locked = false;

	public FilterState() {
	}

	public FilterState(final boolean completed, final boolean inProgress, final boolean locked) {
		this.completed = completed;
		this.inProgress = inProgress;
		this.locked = locked;
	}


	/**
	 * Counts the flags that are set, from 0 to 3; with inProgress and locked set it returns 2.
	 */
	public Integer count() {
		int count = 0;
		if (inProgress) {
			count++;
		}
		if (locked) {
			count++;
		}
		if (completed) {
			count++;
		}

		return count;
	}

	public boolean getInProgress() {
		return inProgress;
	}

	/**
	 * True only when all three flags are off, which is exactly when count() is 0.
	 */
	public boolean isUnfiltered() {
		return !completed && !locked && !inProgress;
	}

	public boolean getCompleted() {
		return completed;
	}

	public boolean getLocked() {
		return locked;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FilterState)) return false;
		FilterState that = (FilterState) o;
		return completed == that.completed &&
					   inProgress == that.inProgress &&
					   locked == that.locked;
	}

	@Override
	public int hashCode() {
		return Objects.hash(completed, inProgress, locked);
	}
}
