package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsInteractor;
import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsInteractorImpl;
import e.a.d_2;
import f.a.a;

public final class RouteFileDetailsInteractor implements a {
  /**
   * The bridge result is discarded; impl is returned, the same object the bridge would give.
   */
  public static FileDetailsInteractor dispatch(TypeBridge instance, FileDetailsInteractorImpl impl) {
    instance.asFileDetailsInteractor(impl);
    d_2.d(impl);
    return impl;
  }
}
