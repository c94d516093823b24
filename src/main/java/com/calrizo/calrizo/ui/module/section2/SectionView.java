/*
 * View side of the section screen, receiving metrics and the loading flag from the presenter on
 * the main thread.
 */
package com.calrizo.calrizo.ui.module.section2;

import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;

public interface SectionView extends ModuleView
{
  void showMetrics(ElearningMetrics metrics);

  void showLoading(boolean loading);
}
