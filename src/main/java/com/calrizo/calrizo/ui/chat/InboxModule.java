/*
 * Dependency module for the inbox screen: the activity itself serves as the view, and the user id,
 * extra and conversation type are read from the launch intent on every call rather than cached.
 */
package com.calrizo.calrizo.ui.chat;

import android.os.Bundle;

/**
 * Supplies the inbox screen's view and the chat it opens, read from the activity's extras
 * (see InboxActivity.createIntent).
 */
public class InboxModule {

    private final InboxActivity activity;
    private InboxPresenter presenter;

    public InboxModule(InboxActivity activity) {
        this.activity = activity;
    }

    InboxView view() {
        return activity;
    }

    int userId() {
        return extras().getInt("arg_user_id", -1);
    }

    int basicExtra() {
        return extras().getInt("arg_basic_extra", -1);
    }

    String conversationType() {
        return extras().getString("arg_conversation_type", "");
    }

    void bindPresenter(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Without extras an empty Bundle stands in, so every getter returns its default.
     */
    private Bundle extras() {
        Bundle extras = activity.getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }
}
