/*
 * Public static way to build CollaborationPresenterImpl, whose constructor is package-private,
 * from an already resolved view, module id, folder and loader.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class CollaborationPresenterFactory {

  /**
   * Proxies {@link CollaborationPresenterImpl#CollaborationPresenterImpl(CollaborationScreen, int, FileModel, CollaborationLoader)}.
   */
  public static CollaborationPresenterImpl provideInstance(CollaborationScreen view, int moduleId, FileModel folder, CollaborationLoader loader) {
    return new CollaborationPresenterImpl(view, moduleId, folder, loader);
  }
}
