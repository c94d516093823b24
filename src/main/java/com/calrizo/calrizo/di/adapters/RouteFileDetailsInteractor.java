/*
 * Returns a FileDetailsInteractorImpl as a FileDetailsInteractor by calling the TypeBridge method
 * first, then rejecting a null instance with Dagger's provider check, which throws
 * NullPointerException.
 */
package com.calrizo.calrizo.di.adapters;

import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsInteractor;
import com.calrizo.calrizo.data.interactors.files.filedetails.FileDetailsInteractorImpl;
import dagger.internal.Preconditions;

public final class RouteFileDetailsInteractor {
  public static FileDetailsInteractor dispatch(TypeBridge instance, FileDetailsInteractorImpl impl) {
    instance.asFileDetailsInteractor(impl);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
