/*
 * Returns the base filter's actions plus the profile start and end actions, in a new set; the
 * failure action comes only from the base set.
 */
package com.calrizo.calrizo.bg.profile;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The answers of the ACTION_GET_PROFILE service: start, end and the shared failure action.
 */
public class ProfileKeysProvider extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        final Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_GET_PROFILE");
        actions.add("com.calrizo.calrizo.ACTION_END_GET_PROFILE");
        return actions;
    }
}
