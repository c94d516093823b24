/*
 * Presenter contract for the inbox: it exposes the three values the chat fragment needs and, as a
 * Cancellable, can drop pending work.
 */
package com.calrizo.calrizo.ui.chat;

import com.calrizo.calrizo.base.Cancellable;

public interface InboxPresenter extends Cancellable {

    int getUserId();

    int getBasicExtra();

    String getConversationType();
}
