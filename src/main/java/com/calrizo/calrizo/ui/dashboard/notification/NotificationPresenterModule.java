/*
 * Returns the given presenter typed as its ConversationTracker interface.
 */
package com.calrizo.calrizo.ui.dashboard.notification;

public class NotificationPresenterModule {

    ConversationTracker bindPresenter(NotificationPresenterImpl presenter) {
        return presenter;
    }
}
