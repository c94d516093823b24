package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.repository.FileRepository;
import com.calrizo.calrizo.data.interactors.files.repository.FileRepositoryImpl;
import e.a.d_2;
import f.a.a;

public final class RouteFileRepository implements a {
  /**
   * The bridge call's return value is unused; impl comes back as the same reference.
   */
  public static FileRepository dispatch(TypeBridge instance, FileRepositoryImpl impl) {
    instance.asFileRepository(impl);
    d_2.d(impl);
    return impl;
  }
}
