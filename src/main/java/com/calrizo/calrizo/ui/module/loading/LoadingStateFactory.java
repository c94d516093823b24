/*
 * Dagger factory that builds a new BehaviorLoadingState on every get call, while the factory
 * itself is one shared instance kept in InstanceHolder.
 */
package com.calrizo.calrizo.ui.module.loading;

import dagger.internal.Factory;

public final class LoadingStateFactory implements Factory<BehaviorLoadingState> {
  @Override
  public BehaviorLoadingState get() {
    return newLoadingState();
  }

  public static LoadingStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BehaviorLoadingState newLoadingState() {
    return new BehaviorLoadingState();
  }

  /**
   * The holder class is loaded only when create first runs, so INSTANCE is not built until then.
   */
  private static final class InstanceHolder {
    private static final LoadingStateFactory INSTANCE = new LoadingStateFactory();
  }
}
