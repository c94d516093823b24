/*
 * Returns the base filter's actions plus three copy actions and the deleted-file action, in a new
 * set that leaves the base's set untouched.
 */
package com.calrizo.calrizo.bg.fileactions.move;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The broadcasts of a file move, for the file-list receivers: the copy actions of
 * CopyFilesService (a move is a copy whose source is then deleted) and the delete ones.
 */
public class MoveActionNames extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_COPY_FILES");
        actions.add("com.calrizo.calrizo.ACTION_END_COPY_FILES");
        actions.add("com.calrizo.calrizo.ACTION_SEND_COPIED_FILES");
        // Only the per-file delete action is included, not the delete start, end or progress
        // actions.
        actions.add("com.calrizo.calrizo.ACTION_SEND_DELETED_FILE");
        return actions;
    }
}
