/*
 * Returns a FileListInteractorImpl as a FileListInteractor, after routing it through TypeBridge,
 * and throws NullPointerException via Dagger's provider check when it is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.filelist.FileListInteractor;
import com.calrizo.calrizo.data.interactors.files.filelist.FileListInteractorImpl;
import dagger.internal.Preconditions;

public final class RouteFileListInteractor {
  public static FileListInteractor dispatch(TypeBridge instance, FileListInteractorImpl impl) {
    instance.asFileListInteractor(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
