package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.deletefile.DeleteFileHandler;
import com.calrizo.calrizo.data.interactors.files.deletefile.DeleteFileUseCase;
import e.a.d_2;
import f.a.a;

public final class RouteDeleteFileUseCase implements a {
  /**
   * The bridge result is dropped; the handler itself is returned as the use case.
   */
  public static DeleteFileUseCase dispatch(TypeBridge instance, DeleteFileHandler impl) {
    instance.asDeleteFileUseCase(impl);
    d_2.d(impl);
    return impl;
  }
}
