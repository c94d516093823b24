package com.calrizo.calrizo.ui.module.filepreview;

import f.a.a;

/**
 * The type Presenter provider.
 */
public final class PresenterProvider implements a {

  /**
   * Provide presenter.
   *
   * @param instance the instance
   * @param impl     the impl
   * @return the file preview presenter
   */
  public static FilePreviewPresenter providePresenter(FilePreviewModule instance, FilePreviewPresenterImpl impl) {
    // providePresenter returns its argument unchanged, so the result is ignored and impl is
    // returned after the next call.
    instance.providePresenter(impl);
    e.a.d_2.d(impl);
    return impl;
  }
}
