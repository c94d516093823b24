/*
 * Builds a new SectionPresenterImpl on every call from injected parts; the view arrives as Object
 * and is cast, so anything but a SectionView fails with ClassCastException.
 */
package com.calrizo.calrizo.ui.module.section2;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepository;
import com.calrizo.calrizo.domain.elearning.repository.metrics.MetricsRepository;

public final class SectionPresenterFactory
{
  public static SectionPresenterImpl newInstance (Object view, ModuleDb module,
      int sectionId, MetricsRepository metricsRepository, ProgressRepository courseRepository)
  {
    return new SectionPresenterImpl ((SectionView) view, module, sectionId, metricsRepository, courseRepository);
  }
}
