/*
 * Supplies ScheduleApi for injection by passing the ScheduleApiImpl from its provider through
 * NetworkModule.bindScheduleApi, so the interface resolves to this implementation.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.schedule.ScheduleApi;
import com.calrizo.calrizo.g.g.schedule.ScheduleApiImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleApiFactory implements Factory<ScheduleApi> {
  private final NetworkModule module;

  private final Provider<ScheduleApiImpl> provider;

  public ScheduleApiFactory(NetworkModule module, Provider<ScheduleApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ScheduleApiFactory create(NetworkModule module, Provider<ScheduleApiImpl> provider) {
    return new ScheduleApiFactory(module, provider);
  }

  /**
   * bindScheduleApi returns its argument unchanged, so the implementation itself is null-checked
   * and returned as the ScheduleApi.
   */
  public static ScheduleApi proxyBindScheduleApi(NetworkModule instance,
      ScheduleApiImpl scheduleApiImpl) {
    instance.bindScheduleApi(scheduleApiImpl);
    Preconditions.checkNotNullFromProvides(scheduleApiImpl);
    return scheduleApiImpl;
  }

  @Override
  public ScheduleApi get() {
    return proxyBindScheduleApi(module, provider.get());
  }
}
