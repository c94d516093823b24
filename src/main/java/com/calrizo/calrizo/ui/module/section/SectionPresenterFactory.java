/*
 * Gives code outside the package a way to build a SectionPresenter, whose constructor is
 * package-private, by passing every argument through unchanged.
 */
package com.calrizo.calrizo.ui.module.section;

import com.calrizo.calrizo.domain.interactor.module.SectionRepository;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.ui.module.loading.LoadingState;

public final class SectionPresenterFactory {

  /**
   * Takes the same arguments in the same order as the constructor, and the settings passed as
   * manager become the presenter's sync check.
   */
  public static SectionPresenter create(
          SectionView view,
          int moduleId,
          int sectionId,
          FileModel fileModel,
          SectionsNavigator router,
          AppSettings manager,
          SectionRepository sectionRepository,
          LoadingState progressLoader) {
    return new SectionPresenter(
            view,
            moduleId,
            sectionId,
            fileModel,
            router,
            manager,
            sectionRepository,
            progressLoader);
  }
}
