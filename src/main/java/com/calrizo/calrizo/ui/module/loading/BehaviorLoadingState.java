package com.calrizo.calrizo.ui.module.loading;

import com.calrizo.calrizo.ui.module.loading.model.LoadingStateValue;

import io.reactivex.Observable;

public class BehaviorLoadingState implements LoadingState {

    /**
     * Every setLoading call goes through this subject to observeState's subscribers.
     */
    private final io.reactivex.subjects.d_2<LoadingStateValue> subject = io.reactivex.subjects.d_2.c();

    BehaviorLoadingState() {
        // Two further subjects are created here, but neither is kept.
        io.reactivex.subjects.a.c();
        io.reactivex.subjects.a.c();
    }

    @Override
    public Observable<LoadingStateValue> observeState() {
        // hide() stops callers from casting back to the subject and pushing values themselves.
        return subject.hide();
    }

    @Override
    public void setLoading(boolean newValue) {
        // A new value is emitted on every call, even when it equals the previous one.
        subject.onNext(new LoadingStateValue(newValue));
    }
}
