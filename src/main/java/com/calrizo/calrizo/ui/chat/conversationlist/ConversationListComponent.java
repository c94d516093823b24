/*
 * Dependency component whose inject method fills ConversationsFragment's presenter field.
 */
package com.calrizo.calrizo.ui.chat.conversationlist;

/**
 * Injects the inbox screen's presenter.
 */
public interface ConversationListComponent {
    void inject(ConversationsFragment fragment);
}
