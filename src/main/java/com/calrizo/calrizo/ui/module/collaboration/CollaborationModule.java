/*
 * Supplies the collaboration screen's dependencies from its activity: the folder and module id
 * read from the launch intent's extras, the activity as the view, and the implementation as the
 * presenter.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.query.RealmQueries;

public class CollaborationModule {
  private final CollaborationActivity activity;

  CollaborationModule(CollaborationActivity activity) {
    this.activity = activity;
  }

  FileModel provideFolder() {
    FileModel fileModel = null;
    // A missing activity, intent or extras bundle, or a missing folder id, yields null instead of
    // throwing. The RealmQueries lookup result is returned as is.
    if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null) {
      String folderId = activity.getIntent().getExtras().getString("arg_folder", null);
      if (folderId != null) {
        fileModel = RealmQueries.getFileById(folderId);
      }
    }
    return fileModel;
  }

  int provideModuleId() {
    // -1 marks "no module id" and is also the default when the key is absent.
    int moduleId = -1;
    if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null) {
      moduleId = activity.getIntent().getExtras().getInt("arg_module", -1);
    }
    return moduleId;
  }

  CollaborationScreen provideView() {
    return activity;
  }

  CollaborationPresenter providePresenter(CollaborationPresenterImpl impl) {
    return impl;
  }
}
