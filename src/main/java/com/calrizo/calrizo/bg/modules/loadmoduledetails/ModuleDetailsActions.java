/*
 * Returns the base filter's actions plus the module-details start and end actions, in a new set
 * that leaves the base's set untouched.
 */
package com.calrizo.calrizo.bg.modules.loadmoduledetails;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The answers of the ACTION_LOAD_MODULE_DETAILS service: start, end and the shared failure action.
 */
public class ModuleDetailsActions extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        final Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_LOAD_MODULE_DETAILS");
        actions.add("com.calrizo.calrizo.ACTION_END_LOAD_MODULE_DETAILS");
        return actions;
    }
}
