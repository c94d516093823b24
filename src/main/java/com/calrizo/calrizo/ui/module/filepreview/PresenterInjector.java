package com.calrizo.calrizo.ui.module.filepreview;

/**
 * The type Presenter injector.
 */
public final class PresenterInjector {
  /**
   * Inject presenter.
   *
   * @param activity  the activity
   * @param presenter the presenter
   */
  public static void injectPresenter(FilePreviewActivity activity, FilePreviewPresenter presenter) {
    // The presenter field is package-private so this injector can set it directly.
    activity.presenter = presenter;
  }
}
