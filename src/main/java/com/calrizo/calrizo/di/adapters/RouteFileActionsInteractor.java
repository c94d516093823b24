package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.fileactions.FileActionsInteractor;
import com.calrizo.calrizo.data.interactors.files.fileactions.FileActionsInteractorImpl;
import e.a.d_2;
import f.a.a;

public final class RouteFileActionsInteractor implements a {
  /**
   * The bridge result is discarded and impl is returned, which is the same object.
   */
  public static FileActionsInteractor dispatch(TypeBridge instance, FileActionsInteractorImpl impl) {
    instance.asFileActionsInteractor(impl);
    d_2.d(impl);
    return impl;
  }
}
