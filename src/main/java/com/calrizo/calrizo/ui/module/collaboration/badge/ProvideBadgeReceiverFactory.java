package com.calrizo.calrizo.ui.module.collaboration.badge;

import com.calrizo.calrizo.ui.module.collaboration.CollaborationLoader;

import e.a.d_2;

import f.a.a;

public final class ProvideBadgeReceiverFactory implements a {
  /**
   * Returns the receiver it was given. The result of bindReceiver is not used.
   */
  public static CollaborationLoader provideBadgeReceiver(CollabBadgeModule module, CollabBadgeReceiver receiver) {
    module.bindReceiver(receiver);
    d_2.d(receiver);
    return receiver;
  }
}
