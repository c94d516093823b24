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

    /**
     * A chat push for this conversation arrived; it is counted like showNotification.
     */
    void onNewMessage(String conversationId);

    /**
     * The user whose chat is open, or -1 while none is.
     */
    int getActiveUserId();

    void setActiveUserId(int userId);

    /**
     * The conversation whose chat is open (a chat opened for one conversation rather than a user).
     */
    void setActiveConversationId(String conversationId);
}
