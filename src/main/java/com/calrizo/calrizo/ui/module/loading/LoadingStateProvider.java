/*
 * Dagger factory for LoadingState: get takes a BehaviorLoadingState from the injected provider and
 * passes it, with the module, to provideLoadingState, which returns that same object.
 */
package com.calrizo.calrizo.ui.module.loading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoadingStateProvider implements Factory<LoadingState> {
  private final LoadingStateModule module;

  private final Provider<BehaviorLoadingState> provider;

  public LoadingStateProvider(
      LoadingStateModule module, Provider<BehaviorLoadingState> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LoadingState get() {
    return provideLoadingState(module, provider.get());
  }

  public static LoadingStateProvider create(
      LoadingStateModule module, Provider<BehaviorLoadingState> provider) {
    return new LoadingStateProvider(module, provider);
  }

  public static LoadingState provideLoadingState(
      LoadingStateModule instance, BehaviorLoadingState loadingState) {
    // The module's return value is discarded and the argument is returned instead; both are the
    // same reference because bindLoadingState returns its input.
    instance.bindLoadingState(loadingState);
    // Throws if the instance is null, so this factory never hands out a null LoadingState.
    Preconditions.checkNotNullFromProvides(loadingState);
    return loadingState;
  }
}
