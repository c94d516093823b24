package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import e.a.d_2;
import f.a.a;

public final class RouteFileRenameUseCase implements a {
  /**
   * The bridge result is ignored; the handler itself is returned as FileRenameUseCase.
   */
  public static FileRenameUseCase dispatch(TypeBridge instance, FileRenameHandler impl) {
    instance.asFileRenameUseCase(impl);
    d_2.d(impl);
    return impl;
  }
}
