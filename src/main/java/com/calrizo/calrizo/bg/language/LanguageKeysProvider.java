/*
 * Returns the base actions plus the language start and end actions in a new set; any failure
 * action it carries comes from the base set.
 */
package com.calrizo.calrizo.bg.language;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The answers of the set-language service: start, end and the shared failure action.
 */
public class LanguageKeysProvider extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        final Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_SET_LANGUAGE");
        actions.add("com.calrizo.calrizo.ACTION_END_SET_LANGUAGE");
        return actions;
    }
}
