/*
 * Builds the quiz presenter, casting the untyped view to QuizSectionView; any other type throws
 * ClassCastException.
 */
package com.calrizo.calrizo.ui.module.section.quiz;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.ui.module.loading.LoadingState;

public final class QuizPresenterImplProvider {

  public static QuizSectionPresenterImpl create(Object view, ModuleDb module,
      int sectionId, LoadingState loadingState) {
    return new QuizSectionPresenterImpl(((QuizSectionView) view), module, sectionId, loadingState);
  }
}
