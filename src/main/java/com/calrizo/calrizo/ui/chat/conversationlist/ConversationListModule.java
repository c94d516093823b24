/*
 * Dependency module that supplies the fragment it was built with wherever a ConversationsFragment
 * is needed, such as the presenter's constructor.
 */
package com.calrizo.calrizo.ui.chat.conversationlist;

/**
 * Holds the inbox screen the presenter reports to.
 */
public class ConversationListModule {

    private final ConversationsFragment view;

    public ConversationListModule(ConversationsFragment view) {
        this.view = view;
    }

    public ConversationsFragment provideView() {
        return view;
    }
}
