/*
 * Turns a text query into a list of matching node ids. The search use case runs on an IO thread
 * and the outcome goes to a SearchCallback on the main thread. At most one callback fires per
 * call, and none if the returned Disposable is disposed first. The empty-query and no-network
 * outcomes are reported at once on the calling thread.
 */
package com.calrizo.calrizo.core.search;

import android.text.TextUtils;

import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.d.i.g.search.SearchParams;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.network.models.FileMetadataResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs one node search (POST nodes/{id}/search) off the main thread and hands the found node ids
 * back on the main thread. An empty query clears the search instead of asking the server.
 */
public final class SearchHelper {

    public interface SearchCallback {
        void onSearchCleared();

        void onSearchResult(List<String> nodeIds);

        void onError(Throwable throwable);
    }

    private SearchHelper() {
    }

    /**
     * Returns null in both early cases, so a caller that keeps the Disposable to cancel an earlier
     * search must check for null before disposing it.
     */
    public static Disposable search(String query, NetworkStateChecker network, SearchNodesUseCase useCase,
                                    SearchParams params, SearchCallback callback) {
        // TextUtils.isEmpty is true only for null and zero-length strings, so a query of spaces
        // such as "  " still goes to the server.
        if (TextUtils.isEmpty(query)) {
            callback.onSearchCleared();
            return null;
        }
        // A null checker skips the network check, and the search is tried anyway.
        if (network != null && !network.isNetworkAvailable()) {
            callback.onError(new IllegalStateException("No network for search"));
            return null;
        }
        return Single.<List<String>>create(emitter -> {
                    try {
                        emitter.onSuccess(toNodeIds(useCase.execute(params)));
                    } catch (Throwable t) {
                        // If the subscriber has already disposed, tryOnError drops the error
                        // instead of passing it to RxJava's global error handler.
                        emitter.tryOnError(t);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSearchResult, callback::onError);
    }

    private static List<String> toNodeIds(List<FileMetadataResponse> results) {
        List<String> nodeIds = new ArrayList<>();
        // A null result list gives an empty list, so onSearchResult never receives null; ids keep
        // the server's order, one per result, duplicates included.
        if (results != null) {
            for (FileMetadataResponse result : results) {
                nodeIds.add(result.getNodeId());
            }
        }
        return nodeIds;
    }
}
