/*
 * Returns a FileRepositoryImpl typed as FileRepository; after the TypeBridge call, Dagger's
 * provider check throws NullPointerException on null, otherwise the instance is returned
 * unchanged.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.repository.FileRepository;
import com.calrizo.calrizo.data.interactors.files.repository.FileRepositoryImpl;
import dagger.internal.Preconditions;

public final class RouteFileRepository {
  public static FileRepository dispatch(TypeBridge instance, FileRepositoryImpl impl) {
    instance.asFileRepository(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
