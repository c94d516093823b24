package com.calrizo.calrizo.ui.dashboard.notification;

import io.reactivex.Observable;

/**
 * Holds conversation notifications and exposes their count as an Observable.
 */
public interface ConversationTracker {

    void showNotification(String message);

    void replaceNotification(String message);

    void setCount(int count);

    int getCount();

    void refresh();

    Observable<Integer> observeCount();

    void clearAll();

    void pause();

    void resume();
}
