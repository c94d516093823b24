package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.filesync.FileSyncInteractor;
import com.calrizo.calrizo.data.interactors.files.filesync.FileSyncInteractorImpl;
import e.a.d_2;
import f.a.a;

public final class RouteFileSyncInteractor implements a {
  /**
   * The bridge call's result is dropped; impl is returned, the same object the bridge returns.
   */
  public static FileSyncInteractor dispatch(TypeBridge instance, FileSyncInteractorImpl impl) {
    instance.asFileSyncInteractor(impl);
    d_2.d(impl);
    return impl;
  }
}
