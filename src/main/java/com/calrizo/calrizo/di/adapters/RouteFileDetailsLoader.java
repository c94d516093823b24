package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsLoader;
import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsLoaderImpl;
import e.a.d_2;
import f.a.a;

public final class RouteFileDetailsLoader implements a {
  /**
   * The bridge call's result is unused; impl is returned, identical to what the bridge returns.
   */
  public static FileDetailsLoader dispatch(TypeBridge instance, FileDetailsLoaderImpl impl) {
    instance.asFileDetailsLoader(impl);
    d_2.d(impl);
    return impl;
  }
}
