/*
 * View side of the inbox: it closes the screen and shows the inbox, plus the ModuleView callbacks
 * the presenter uses.
 */
package com.calrizo.calrizo.ui.chat;

import com.calrizo.calrizo.base.ModuleView;

public interface InboxView extends ModuleView {
    void close();

    void showInbox();
}
