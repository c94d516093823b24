package com.calrizo.calrizo.ui.module.loading;

/**
 * Each get() asks the wrapped provider again, so states are shared only if that provider shares
 * them.
 */
public final class LoadingStateProvider implements f.a.a<LoadingState> {
  private final LoadingStateModule module;

  private final f.a.a<BehaviorLoadingState> provider;

  public LoadingStateProvider(
      LoadingStateModule module, f.a.a<BehaviorLoadingState> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LoadingState get() {
    return provideLoadingState(module, provider.get());
  }

  public static LoadingStateProvider create(
      LoadingStateModule module, f.a.a<BehaviorLoadingState> provider) {
    return new LoadingStateProvider(module, provider);
  }

  public static LoadingState provideLoadingState(
      LoadingStateModule instance, BehaviorLoadingState provider) {
    // The result of bindLoadingState is discarded; the same object is returned below either way.
    instance.bindLoadingState(provider);
    e.a.d_2.d(provider);
    return provider;
  }
}
