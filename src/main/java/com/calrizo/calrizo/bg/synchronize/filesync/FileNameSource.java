/*
 * Returns the base actions plus four file-list sync actions, in a new set.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The answers of the ACTION_SYNC_FILE_LIST service: start, progress, conflict, end and the shared
 * failure action.
 */
public class FileNameSource extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        final Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_FILE_LIST_SYNC");
        // The same progress string appears in the delete and rename filters, so the action alone
        // does not name which run sent it.
        actions.add("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS");
        actions.add("com.calrizo.calrizo.ACTION_CONFLICT_FILE_LIST_SYNC");
        actions.add("com.calrizo.calrizo.ACTION_END_FILE_LIST_SYNC");
        return actions;
    }
}
