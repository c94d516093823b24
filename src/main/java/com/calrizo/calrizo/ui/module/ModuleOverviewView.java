package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.ui.module.files.base.ModuleView;

/**
 * View for the module overview, switching between loading, content and error states.
 */
public interface ModuleOverviewView extends ModuleView {

  void showError();

  @Override
  void refresh();

  void showContent();

  @Override
  void setTitle(String moduleName2);

  void showLoading();
}
