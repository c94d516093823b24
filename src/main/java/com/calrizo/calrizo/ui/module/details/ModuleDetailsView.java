/*
 * Display operations the details presenter drives on the fragment: controlling the swipe-refresh
 * indicator, e-learning metrics, module info, grades and certificate lists, and rebinding the
 * overview after its data changes.
 */
package com.calrizo.calrizo.ui.module.details;

import com.calrizo.calrizo.common.mvp.base.BaseView;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.CertificateInfo;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;
import com.calrizo.calrizo.ui.module.overview.views.ModuleInfoModel;

import java.util.List;

public interface ModuleDetailsView extends BaseView {
  void setRefreshingState(Boolean loading);

  void showRefreshing();

  void hideRefreshing();

  void showMetrics(ElearningMetrics metrics);

  void showZoom(ModuleInfoModel modelInfo);

  void showGrades(GradesOverviewModel gradesOverview);

  void showResponsibles(List<CertificateInfo> certificateInfo);

  void reloadOverview();
}
