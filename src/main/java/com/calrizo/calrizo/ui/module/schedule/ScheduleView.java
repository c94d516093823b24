/*
 * Callbacks the presenter uses to show events, loading or empty state, or make the view re-read
 * events.
 */
package com.calrizo.calrizo.ui.module.schedule;

import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;

import java.util.List;

public interface ScheduleView extends ModuleView {
    void showEvents(List<ScheduleEventDb> events);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void reloadEvents();

}
