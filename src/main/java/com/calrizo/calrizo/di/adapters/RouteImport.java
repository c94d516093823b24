/*
 * Returns an ImportFileInteractorImpl typed as ImportFileInteractor via the asImport method of
 * TypeBridge; Dagger's check then throws NullPointerException if the instance is null.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractor;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractorImpl;
import dagger.internal.Preconditions;

public final class RouteImport {
  public static ImportFileInteractor dispatch(TypeBridge instance, ImportFileInteractorImpl impl) {
    instance.asImport(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
