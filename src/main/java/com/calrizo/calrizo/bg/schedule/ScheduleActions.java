/*
 * Returns the base filter's actions plus the schedule start, send and end actions, in a new set
 * that leaves the base's set untouched.
 */
package com.calrizo.calrizo.bg.schedule;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The answers of the ACTION_GET_SCHEDULE service: start, events sent, end and the shared failure
 * action.
 */
public class ScheduleActions extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        final Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_GET_SCHEDULE");
        actions.add("com.calrizo.calrizo.ACTION_SEND_SCHEDULE");
        actions.add("com.calrizo.calrizo.ACTION_END_GET_SCHEDULE");
        return actions;
    }
}
