package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.renamefile.RenameFileHandler;
import com.calrizo.calrizo.d.i.g.renamefile.RenameFileUseCase;
import e.a.d_2;
import f.a.a;

public final class RouteRenameFileUseCase implements a {
  /**
   * The bridge result is dropped; the handler itself is returned as RenameFileUseCase.
   */
  public static RenameFileUseCase dispatch(TypeBridge instance, RenameFileHandler impl) {
    instance.asRenameFileUseCase(impl);
    d_2.d(impl);
    return impl;
  }
}
