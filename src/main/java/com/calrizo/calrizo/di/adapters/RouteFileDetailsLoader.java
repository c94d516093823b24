/*
 * Returns a FileDetailsLoaderImpl typed as FileDetailsLoader; the TypeBridge call runs first, then
 * Dagger's check throws NullPointerException on a null instance.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsLoader;
import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsLoaderImpl;
import dagger.internal.Preconditions;

public final class RouteFileDetailsLoader {
  public static FileDetailsLoader dispatch(TypeBridge instance, FileDetailsLoaderImpl impl) {
    instance.asFileDetailsLoader(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
