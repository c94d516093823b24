/*
 * Adds the start and end file badge sync actions to the base filter's actions. It copies the base
 * set first, so these additions never change the set the base class returned.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

public class FileBadgeActionFilter extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        final Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_FILE_BADGE_SYNC");
        actions.add("com.calrizo.calrizo.ACTION_END_FILE_BADGE_SYNC");
        return actions;
    }
}
