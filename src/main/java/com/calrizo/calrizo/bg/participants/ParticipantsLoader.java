/*
 * Returns the base filter's actions plus the participants start and end actions, in a new set; the
 * failure action comes only from the base set.
 */
package com.calrizo.calrizo.bg.participants;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The answers of the ACTION_LOAD_PARTICIPANTS service: start, end and the shared failure action.
 */
public class ParticipantsLoader extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        final Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_LOAD_PARTICIPANTS");
        actions.add("com.calrizo.calrizo.ACTION_END_LOAD_PARTICIPANTS");
        return actions;
    }
}
