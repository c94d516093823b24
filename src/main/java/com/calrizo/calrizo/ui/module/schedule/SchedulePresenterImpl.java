/*
 * Drives the schedule screen. It asks the loader to fetch events, and loader callbacks tell the
 * view to show loading, re-read events or report an error. getEvents always queries RealmQueries
 * with the current search query, filter position, module id and global-calendar flag, so changing
 * either piece of filter state changes the next read. Search subscriptions live in a
 * CompositeDisposable that is cleared for each new search view and disposed on cancel.
 */
package com.calrizo.calrizo.ui.module.schedule;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.loader.search.FileListLoader;
import com.calrizo.raumgestalter.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

public class SchedulePresenterImpl implements SchedulePresenter, ScheduleLoadCallback,
        FileListLoader.ParticipantActionListener {

  private final ScheduleView view;
  private final ScheduleLoader loader;
  private final int moduleId;
  private final boolean globalCalendar;
  /**
   * The filter position and the search query together form the filter state that getEvents and the
   * search subscription use.
   */
  private int selectedPosition = 0;
  private String query = "";

  private final CompositeDisposable disposables = new CompositeDisposable();

  SchedulePresenterImpl(ScheduleView scheduleView, ScheduleLoader scheduleLoader, int moduleId,
                        boolean globalCalendar) {
    this.view = scheduleView;
    this.loader = scheduleLoader;
    this.moduleId = moduleId;
    this.globalCalendar = globalCalendar;
  }

  @Override
  public int getSelectedPosition() {
    return selectedPosition;
  }

  @Override
  public String getIcalUrl() {
    // Returns an empty string unless the first stored file path has both a unique id and a
    // subdomain. When both exist, they are formatted into the URL as path segment and query
    // parameter.
    String url;
    FilePathDb filePathDb = RealmQueries.getFirstFilePath();
    if (filePathDb != null && !TextUtils.isEmpty(filePathDb.getSubdomainName()) && !TextUtils.isEmpty(filePathDb.getUniqueId())) {
      url = String.format(Locale
                      .getDefault(),
              "https://api.schedule.example/ical/%s?subdomain=%s", filePathDb
                      .getUniqueId(), filePathDb
                      .getSubdomainName());
    } else {
      url = "";
    }
    return url;
  }

  /**
   * Stores the query reported with the results, so later getEvents calls use it, and then shows
   * the list.
   */
  @Override
  public void onEventsLoaded(List<ScheduleEventDb> scheduleEventDbs, String query) {
    setQuery(query);
    view.showEvents(scheduleEventDbs);
  }

  @Override
  public void onEventsLoaded() {
    // Shows the spinner and makes the view re-read events from storage.
    view.showLoading();
    view.reloadEvents();
  }

  @Override
  public void onLoadFailed(Throwable throwable) {
    view.showItem(new ErrorMessage(throwable, R.string.failed_loading_events));
    view.hideLoading();
  }

  /**
   * Passes this presenter to the loader before calling onStart. cancel passes it to removeListener
   * after cancelling the loader.
   */
  @Override
  public void onFinish() {
    loader.addListener(this);
    loader.onStart();
  }

  @Override
  public int getModuleId() {
    return moduleId;
  }

  @Override
  public void attachSearchView(SearchView searchView) {
    this.query = searchView.getQuery().toString();
    // Clearing disposes the previous search before the new one starts, so at most one search
    // subscription stays active.
    disposables.clear();
    Disposable disposable = FileListLoader
            .searchEvents(searchView, getModuleId(), selectedPosition, globalCalendar, this);
    disposables.add(disposable);

  }

  @Override
  public void onLoadFinished() {
    view.reloadEvents();
    view.hideLoading();
  }

  @Override
  public List<ScheduleEventDb> getEvents() {
    return RealmQueries.getScheduleEvents(query, selectedPosition, moduleId, globalCalendar);
  }

  @Override
  public void cancel() {
    // After dispose, the RxJava composite disposes anything added to it later, so an
    // attachSearchView call after cancel ends its subscription at once.
    loader.cancel();
    loader.removeListener(this);
    if (!disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  @Override
  public void refresh() {
    // A module id above -1 whose features lack a schedule gets the empty state and no load; -1,
    // the global calendar, always loads.
    if (moduleId > -1 && !RealmQueries.getOrCreateModuleFeatures(moduleId).isHasSchedule()) {
      view.showEmptyState();
    } else {
      loader.loadEvents(this.moduleId, globalCalendar);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    view.showErrorRes(R.string.error);
  }

  public void setQuery(String query) {
    this.query = query;
  }

  @Override
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }
}
