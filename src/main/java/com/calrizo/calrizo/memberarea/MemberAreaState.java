package com.calrizo.calrizo.memberarea;

import com.calrizo.calrizo.domain.ErrorMessage;

import io.reactivex.Observable;

/**
 * Interacts with the state of the member area.
 */
public interface MemberAreaState {
    /**
     * Refresh the state of the member area
     */
    void refresh();

    /**
     * Observe the url to the member area.
     * @return the url.
     */
    Observable<String> observeUrl();

    /**
     * Observe whether the app is performing a time consuming operation.
     * @return a boolean when loading.
     */
    Observable<Boolean> observeLoading();

    /**
     * Errors notifications.
     * @return an error.
     */
    Observable<ErrorMessage> observeErrors();
}
