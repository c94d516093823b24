package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.modulefeatures.ModuleFeatures;
import com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepository;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.ui.module.loading.LoadingState;

public final class ModuleOverviewPresenterFactory {
  /**
   * Builds a new presenter on every call. moduleId, sectionId and file stay fixed for that presenter's
   * lifetime, so a different module needs a new instance.
   */
  public static ModuleOverviewPresenter provideInstance(
      ModuleOverviewView view,
      ModuleLoader loader,
      ModuleDbRepository repository,
      AppSettings settings,
      ModuleFeatures features,
      int moduleId,
      int sectionId,
      FileModel file,
      LoadingState loadingState) {
    return new ModuleOverviewPresenter(view, loader, repository, settings, features, moduleId, sectionId, file,
        loadingState);
  }
}
