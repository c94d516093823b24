/*
 * Supplies the InboxView from an InboxModule, failing through Dagger's null check if it is null.
 */
package com.calrizo.calrizo.ui.chat;

import dagger.internal.Preconditions;

public final class ViewProviderFactory {

  public static InboxView provideView(InboxModule instance) {
    InboxView view = instance.view();
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
