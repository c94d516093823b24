/*
 * Binds the e-learning interfaces to their implementations. Each method returns its argument
 * unchanged, so a request for ProgressRepository, ProgressSource or ElearningMetricsSource is met
 * by the matching Impl. The ElearningModule_Provide factories call these methods.
 */
package com.calrizo.calrizo.elearning;

import com.calrizo.calrizo.domain.repositories.elearning.progress.ProgressSource;
import com.calrizo.calrizo.domain.repositories.elearning.progress.ProgressSourceImpl;
import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepository;
import com.calrizo.calrizo.domain.repositories.elearning.summary.ProgressRepositoryImpl;

public class ElearningModule {


  ProgressRepository bindSummary(ProgressRepositoryImpl summary) {
    return summary;
  }

  ProgressSource bindProgress(ProgressSourceImpl progressStore) {
    return progressStore;
  }

  ElearningMetricsSource bindMetrics(ElearningMetricsSourceImpl elearningMetricsSource) {
    return elearningMetricsSource;
  }

}
