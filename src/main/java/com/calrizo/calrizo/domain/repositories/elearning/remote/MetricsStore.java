/*
 * Wraps the session's module and section metrics calls as Observables that carry the server's
 * answer.
 */
package com.calrizo.calrizo.domain.repositories.elearning.remote;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.models.elearning.ElearningMetricsResponse;

import io.reactivex.Observable;

/**
 * The signed-in participant's e-learning metrics from the server.
 */
public class MetricsStore extends BaseApiPresenter {

    public Observable<ElearningMetricsResponse> fetchMetrics(int moduleId) {
        // defer reads the token and issues the call on every subscription, so subscribing again
        // repeats the request; toObservable turns the call's result into a stream.
        return Observable.defer(() -> session.getElearningModuleMetrics(getSessionToken(), moduleId).toObservable());
    }

    public Observable<ElearningMetricsResponse> fetchSectionMetrics(int sectionId) {
        return Observable.defer(() -> session.getElearningSectionMetrics(getSessionToken(), sectionId).toObservable());
    }
}
