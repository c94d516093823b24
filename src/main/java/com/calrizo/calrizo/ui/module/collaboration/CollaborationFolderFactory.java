/*
 * Static entry point that gets the screen's folder from a CollaborationModule. It returns null
 * when the intent carries no folder id or no stored file matches it.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class CollaborationFolderFactory {

  /**
   * Proxies {@link CollaborationModule#provideFolder()}.
   */
  public static FileModel proxyProvideFolder(CollaborationModule instance) {
    return instance.provideFolder();
  }
}
