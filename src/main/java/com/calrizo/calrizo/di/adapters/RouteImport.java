package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractor;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractorImpl;
import e.a.d_2;
import f.a.a;

public final class RouteImport implements a {
  /**
   * The bridge is called under the name asImport; its result is dropped and impl is returned.
   */
  public static ImportFileInteractor dispatch(TypeBridge instance, ImportFileInteractorImpl impl) {
    instance.asImport(impl);
    d_2.d(impl);
    return impl;
  }
}
