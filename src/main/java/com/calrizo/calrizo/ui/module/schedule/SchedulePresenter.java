/*
 * Operations the schedule fragment calls on its presenter: refreshing, search binding, filtered
 * events, filter position, export URL and module id; cancellable for teardown.
 */
package com.calrizo.calrizo.ui.module.schedule;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;

import java.util.List;

public interface SchedulePresenter extends Cancellable {

    void refresh();

    void attachSearchView(SearchView searchView);

    List<ScheduleEventDb> getEvents();

    int getSelectedPosition();

    void setSelectedPosition(int position);

    String getIcalUrl();

    int getModuleId();

}
