/*
 * Supplies the set of broadcast actions that receivers register for, starting from the single
 * failure action.
 */
package com.calrizo.calrizo.core.service;

import com.calrizo.calrizo.broadcast.ActionProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The broadcast actions a service's receivers listen to. The base set holds the failure action
 * that every background service sends; subclasses add their own actions to a copy of it.
 */
public class BaseActionFilter implements ActionProvider {

    @Override
    public Set<String> getActions() {
        // Builds a new unmodifiable set on every call, so add throws
        // UnsupportedOperationException; a subclass must copy it into its own set before adding
        // actions.
        return Collections.unmodifiableSet(new HashSet<>(Collections.singletonList("co.infinum.calrizo.ACTION_FAILED")));
    }

    /**
     * Same as getActions; the name CopyFilesFilter overrides.
     */
    public Set<String> getFilterActions() {
        return getActions();
    }
}
