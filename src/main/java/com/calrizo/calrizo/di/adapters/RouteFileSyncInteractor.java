/*
 * Returns a FileSyncInteractorImpl as a FileSyncInteractor, first through TypeBridge, then through
 * Dagger's check, which throws NullPointerException on a null instance.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.filesync.FileSyncInteractor;
import com.calrizo.calrizo.data.interactors.files.filesync.FileSyncInteractorImpl;
import dagger.internal.Preconditions;

public final class RouteFileSyncInteractor {
  public static FileSyncInteractor dispatch(TypeBridge instance, FileSyncInteractorImpl impl) {
    instance.asFileSyncInteractor(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
