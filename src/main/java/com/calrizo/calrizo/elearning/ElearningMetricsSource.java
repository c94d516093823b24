/*
 * Declares a stream of e-learning metrics for one module, chosen by its id.
 */
package com.calrizo.calrizo.elearning;

import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;

import io.reactivex.Observable;

public interface ElearningMetricsSource {

  Observable<ElearningMetrics> observeMetrics(int moduleId);

}
