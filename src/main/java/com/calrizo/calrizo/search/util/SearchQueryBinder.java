package com.calrizo.calrizo.search.util;

import androidx.appcompat.widget.SearchView;

import com.calrizo.calrizo.util.rx.RxSearchView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SearchQueryBinder {

  /**
   * Debounce runs first, so only a value the user pauses on for 600 ms reaches
   * distinctUntilChanged. skip(1) then drops the first value that gets through both steps.
   * Listener calls always arrive on the main thread.
   */
  private static Disposable subscribeQuery(Observable<String> observable, SearchListener searchListener) {
    return observable
        //Wait 600 ms before emiting the last value
        .debounce(600, TimeUnit.MILLISECONDS)
        //Emit only if current value is different to last one
        .distinctUntilChanged()
        //Ignore the first elemet
        .skip(1)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        //Its going to observe scheduler on main thread
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(searchListener::onQueryChanged,
            searchListener::onError);
  }

  /**
   * The caller owns the returned Disposable and must dispose it to stop receiving query changes
   * from the view.
   */
  public static Disposable bind(SearchView searchView, SearchListener searchListener) {
    return subscribeQuery(RxSearchView.queryTextChanges(searchView), searchListener);
  }

  public interface SearchListener {

    void onQueryChanged(String query);

    void onError(Throwable e);
  }
}
