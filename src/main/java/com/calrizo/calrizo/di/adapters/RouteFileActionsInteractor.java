/*
 * Returns a FileActionsInteractorImpl typed as FileActionsInteractor, after the matching
 * TypeBridge call; a null instance makes Dagger's provider check throw NullPointerException,
 * otherwise the same object comes back.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.fileactions.FileActionsInteractor;
import com.calrizo.calrizo.data.interactors.files.fileactions.FileActionsInteractorImpl;
import dagger.internal.Preconditions;

public final class RouteFileActionsInteractor {
  public static FileActionsInteractor dispatch(TypeBridge instance, FileActionsInteractorImpl impl) {
    instance.asFileActionsInteractor(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
