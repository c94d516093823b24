/*
 * Lists the broadcast actions for copying files, so that receivers registered with it get the
 * start, end and per-file answers from CopyFilesService.
 */
package com.calrizo.calrizo.bg.fileactions.copy;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

public class CopyFilesFilter extends BaseActionFilter {

    public CopyFilesFilter() {
        super();
    }

    @Override
    public Set<String> getFilterActions() {
        // Works on a copy so the base set is not changed; a HashSet keeps any repeated action only
        // once.
        Set<String> actions = new HashSet<>(super.getFilterActions());
        actions.add("com.calrizo.calrizo.ACTION_START_COPY_FILES");
        actions.add("com.calrizo.calrizo.ACTION_END_COPY_FILES");
        actions.add("com.calrizo.calrizo.ACTION_SEND_COPIED_FILES");
        return actions;
    }
}
