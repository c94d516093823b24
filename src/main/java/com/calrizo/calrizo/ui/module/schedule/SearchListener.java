/*
 * Callback for starting a search, given the ScheduleFragment where it begins.
 */
package com.calrizo.calrizo.ui.module.schedule;

public interface SearchListener {
    
    void onSearch(ScheduleFragment view);
}
