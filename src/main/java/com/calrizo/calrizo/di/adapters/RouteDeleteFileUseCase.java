/*
 * Returns a DeleteFileHandler as a DeleteFileUseCase: it first passes the handler through
 * TypeBridge, then Dagger's check throws NullPointerException if the handler is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.deletefile.DeleteFileHandler;
import com.calrizo.calrizo.data.interactors.files.deletefile.DeleteFileUseCase;
import dagger.internal.Preconditions;

public final class RouteDeleteFileUseCase {
  public static DeleteFileUseCase dispatch(TypeBridge instance, DeleteFileHandler impl) {
    instance.asDeleteFileUseCase(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
