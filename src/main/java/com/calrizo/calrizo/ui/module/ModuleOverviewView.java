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
  void setTitle(String title);

  /**
   * The module's features are known: build the pages. (Not BaseActivity's loading indicator,
   * which the pages' fragments call showLoading for.)
   */
  void showPages();

  void showRefreshing();

  void hideRefreshing();
}
