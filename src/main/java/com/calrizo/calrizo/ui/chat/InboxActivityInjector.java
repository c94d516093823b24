/*
 * Injection entry point that fills the dependencies of an InboxActivity.
 */
package com.calrizo.calrizo.ui.chat;

public interface InboxActivityInjector {
    void inject(InboxActivity target);
}
