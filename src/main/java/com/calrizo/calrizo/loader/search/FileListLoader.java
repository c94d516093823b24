/*
 * Turns the text changes of a SearchView into schedule event searches, each handed to a listener
 * together with its query. The caller keeps the returned Disposable and disposes it to stop
 * listening. After an error the subscription ends, and no further searches run.
 */
package com.calrizo.calrizo.loader.search;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.util.rx.RxSearchView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Searches the stored schedule events as the user types in a search view.
 */
public final class FileListLoader {

    private FileListLoader() {
    }

    /**
     * Each text change (after a short pause) re-reads the events of the module, or all events for
     * the global calendar, matching the text under the given filter (0 all, 1 module, 2 public).
     */
    public static Disposable searchEvents(SearchView searchView, int moduleId, int filter, boolean globalCalendar,
                                          ParticipantActionListener listener) {
        return RxSearchView.queryTextChanges(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> listener.onEventsLoaded(
                        RealmQueries.getScheduleEvents(query, filter, moduleId, globalCalendar), query),
                        listener::onError);
    }

    /**
     * Receives the events found for a query, or the error that ended the search.
     */
    public interface ParticipantActionListener {

        void onEventsLoaded(List<ScheduleEventDb> events, String query);

        void onError(Throwable throwable);
    }
}
