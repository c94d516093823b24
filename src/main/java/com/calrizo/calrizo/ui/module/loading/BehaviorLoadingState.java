/*
 * Publishes loading flags: setLoading wraps each boolean in a new LoadingStateValue and emits it
 * on a PublishSubject, and observeState returns that stream without the subject's emit methods.
 */
package com.calrizo.calrizo.ui.module.loading;

import com.calrizo.calrizo.ui.module.loading.model.LoadingStateValue;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class BehaviorLoadingState implements LoadingState {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only values set after it subscribes.
     */
    private final PublishSubject<LoadingStateValue> subject = PublishSubject.create();

    BehaviorLoadingState() {
        // Two further subjects are created here, but neither is kept.
        BehaviorSubject.create();
        BehaviorSubject.create();
    }

    @Override
    public Observable<LoadingStateValue> observeState() {
        return subject.hide();
    }

    @Override
    public void setLoading(boolean newValue) {
        subject.onNext(new LoadingStateValue(newValue));
    }
}
