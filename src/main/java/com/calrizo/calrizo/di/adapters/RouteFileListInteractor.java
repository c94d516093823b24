package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.filelist.FileListInteractor;
import com.calrizo.calrizo.data.interactors.files.filelist.FileListInteractorImpl;
import e.a.d_2;
import f.a.a;

public final class RouteFileListInteractor implements a {
  /**
   * The bridge result is ignored; impl is returned directly, since the bridge returns it
   * unchanged.
   */
  public static FileListInteractor dispatch(TypeBridge instance, FileListInteractorImpl impl) {
    instance.asFileListInteractor(impl);
    d_2.d(impl);
    return impl;
  }
}
