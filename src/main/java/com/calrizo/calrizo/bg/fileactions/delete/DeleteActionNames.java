/*
 * Widens the base filter's action set with the five actions of a delete run.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

import com.calrizo.calrizo.core.service.BaseActionFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The broadcasts DeleteFilesService sends, for the receivers that follow a delete.
 */
public class DeleteActionNames extends BaseActionFilter {

    @Override
    public Set<String> getActions() {
        // Adds to a new set built from the base one, so the base's set is left untouched and any
        // action both contain appears once.
        Set<String> actions = new HashSet<>(super.getActions());
        actions.add("com.calrizo.calrizo.ACTION_START_DELETE_FILES");
        actions.add("com.calrizo.calrizo.ACTION_END_DELETE_FILES");
        actions.add("com.calrizo.calrizo.ACTION_UPDATE_PROGRESS");
        actions.add("com.calrizo.calrizo.ACTION_CANCEL");
        actions.add("com.calrizo.calrizo.ACTION_IS_SUCCESS_DELETE");
        return actions;
    }
}
