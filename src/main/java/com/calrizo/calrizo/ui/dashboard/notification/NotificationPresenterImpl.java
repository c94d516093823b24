/*
 * Tracks chat notifications for the dashboard. Messages go into the injected NotificationStore,
 * and after each change the store's count is pushed to a subject that callers observe through
 * observeCount. pause and resume gate only showNotification and onNewMessage, which forwards to
 * it; replaceNotification, clearAll and refresh always act. repository must be set through
 * NotificationPresenterInjector before any call.
 */
package com.calrizo.calrizo.ui.dashboard.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.data.query.ConversationQueries;
import com.calrizo.calrizo.domain.repository.notification.NotificationStore;

import io.reactivex.Observable;

public class NotificationPresenterImpl implements ConversationTracker {

    NotificationStore
            repository;

    /**
     * Kept apart from the emitted count: only setCount and getCount use it, and it stays -1 until
     * setCount is called.
     */
    private int
            count = -1;

    /**
     * Replays the latest count to each new subscriber. Before the first push, a subscriber gets
     * nothing.
     */
    private final io.reactivex.subjects.BehaviorSubject<Integer>
            countSubject = io.reactivex.subjects.BehaviorSubject.create();

    private boolean
            enabled = true;

    /**
     * The user of the open chat; -1 while no chat is open.
     */
    private int
            activeUserId = -1;

    /**
     * The conversation of the open chat; null while none is.
     */
    private String activeConversationId;

    private void cancelAllNotifications() {

        NotificationManager notificationManager = (NotificationManager) CalriZoEduApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }

        // Cancels every id that ConversationQueries lists, including ids that are not currently
        // showing.
        for (Integer id : ConversationQueries.getNotificationIds()) {
            notificationManager.cancel(id);
        }
    }

    @Override
    public void showNotification(final String message) {

        if (message == null) {
            return;
        }

        if (enabled) {
            try {
                // A failing store call is printed and swallowed. The count is still read and
                // emitted afterwards.
                repository.addNotification(message);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            countSubject.onNext(repository.getNotificationCount());
        }
    }

    @Override
    public void replaceNotification(final String message) {

        // Cancel existing notifications from the system tray.
        cancelAllNotifications();

        try {
            repository.replaceNotification(message);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        countSubject.onNext(repository.getNotificationCount());
    }

    @Override
    public void setCount(int value) {

        count = value;
    }

    @Override
    public int getCount() {

        return count;
    }

    @Override
    public void refresh() {

        countSubject.onNext(repository.getNotificationCount());
    }

    @Override
    public Observable<Integer> observeCount() {

        // hide() keeps callers from casting back to the subject and pushing counts themselves.
        return countSubject.hide();
    }

    @Override
    public void clearAll() {

        cancelAllNotifications();

        try {
            repository.clearNotifications();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        countSubject.onNext(repository.getNotificationCount());
    }

    @Override
    public void pause() {

        this.enabled = false;
    }

    @Override
    public void resume() {

        this.enabled = true;
    }

    @Override
    public void onNewMessage(String conversationId) {

        // The conversation id is passed as the message, so it is dropped when it is null or while
        // the tracker is paused.
        showNotification(conversationId);
    }

    @Override
    public int getActiveUserId() {

        return activeUserId;
    }

    @Override
    public void setActiveConversationId(String conversationId) {
        activeConversationId = conversationId;
    }

    @Override
    public void setActiveUserId(int userId) {

        activeUserId = userId;
    }
}
