package com.calrizo.calrizo.ui.module.filepreview;

import dagger.internal.Preconditions;

/**
 * The type Presenter provider.
 */
public final class PresenterProvider {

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
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
