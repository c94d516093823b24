/*
 * Returns a RenameFileHandler typed as RenameFileUseCase; TypeBridge is called, then Dagger's
 * check throws NullPointerException for a null handler.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.d.i.g.renamefile.RenameFileHandler;
import com.calrizo.calrizo.d.i.g.renamefile.RenameFileUseCase;
import dagger.internal.Preconditions;

public final class RouteRenameFileUseCase {
  public static RenameFileUseCase dispatch(TypeBridge instance, RenameFileHandler impl) {
    instance.asRenameFileUseCase(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
