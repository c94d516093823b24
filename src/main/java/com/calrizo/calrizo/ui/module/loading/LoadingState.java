/*
 * Contract for a loading flag: callers change it with setLoading and hear about each change
 * through observeState.
 */
package com.calrizo.calrizo.ui.module.loading;

import com.calrizo.calrizo.ui.module.loading.model.LoadingStateValue;

import io.reactivex.Observable;

public interface LoadingState {

    void setLoading(boolean value);

    Observable<LoadingStateValue> observeState();

}
