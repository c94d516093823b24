/*
 * Wraps a SearchView's query listener in an RxJava Observable that is created anew for each
 * subscription.
 */
package com.calrizo.calrizo.util.rx;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;

/**
 * The text of a SearchView as a stream: the current query on subscription, then every change.
 */
public final class RxSearchView {

    private RxSearchView() {
    }

    public static Observable<String> queryTextChanges(SearchView searchView) {
        return Observable.create(emitter -> {
            // Emitted before the listener is set, so a subscriber always starts from the current
            // text, even when it is empty.
            emitter.onNext(searchView.getQuery().toString());
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to SearchView's own handling; submits are not
                    // emitted.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(newText);
                    }
                    return true;
                }
            });
            // On dispose the listener is removed. SearchView holds one listener, so a second
            // subscription replaces the first one's listener.
            emitter.setCancellable(() -> searchView.setOnQueryTextListener(null));
        });
    }
}
