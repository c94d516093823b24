/*
 * Returns a FileRenameHandler as a FileRenameUseCase, calling TypeBridge before Dagger's null
 * check, which throws NullPointerException if the handler is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.filerename2.FileRenameHandler;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import dagger.internal.Preconditions;

public final class RouteFileRenameUseCase {
  public static FileRenameUseCase dispatch(TypeBridge instance, FileRenameHandler impl) {
    instance.asFileRenameUseCase(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
