package com.calrizo.calrizo.ui.module.collaboration;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import f.a.a;

public final class CollaborationFolderFactory implements a {

  /**
   * Proxies {@link CollaborationModule#provideFolder()}.
   */
  public static FileModel proxyProvideFolder(CollaborationModule instance) {
    // May return null when the intent names no folder.
    return instance.provideFolder();
  }
}
