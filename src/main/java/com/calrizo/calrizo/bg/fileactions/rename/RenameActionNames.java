/*
 * Returns the base actions plus a rename's four actions, in a new set.
 */
package com.calrizo.calrizo.bg.fileactions.rename;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The broadcasts of a file rename (answer filter RENAME_FILTER_VALUE), for the file-list receivers.
 */
public class RenameActionNames extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_RENAME_FILE");
        actions.add("com.calrizo.calrizo.ACTION_END_RENAME_FILE");
        // The same progress string is in the delete and file-sync filters, so the action alone
        // does not tell a rename's progress from theirs.
        actions.add("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS");
        actions.add("com.calrizo.calrizo.ACTION_SEND_RENAMED_FILE");
        return actions;
    }
}
