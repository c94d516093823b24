package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.schedule.ScheduleApi;
import com.calrizo.calrizo.g.g.schedule.ScheduleApiImpl;

import e.a.d_2;
import f.a.a;

public final class ScheduleApiFactory implements a<ScheduleApi> {
  private final NetworkModule module;

  private final a<ScheduleApiImpl> provider;

  public ScheduleApiFactory(NetworkModule module, a<ScheduleApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ScheduleApiFactory create(NetworkModule module, a<ScheduleApiImpl> provider) {
    return new ScheduleApiFactory(module, provider);
  }

  /**
   * The ScheduleApiImpl passed in is returned as is and bindScheduleApi's result is dropped; the
   * two match only while that method returns its argument.
   */
  public static ScheduleApi proxyBindScheduleApi(NetworkModule instance,
      ScheduleApiImpl scheduleApiImpl) {
    instance.bindScheduleApi(scheduleApiImpl);
    d_2.d(scheduleApiImpl);
    return scheduleApiImpl;
  }

  @Override
  public ScheduleApi get() {
    return proxyBindScheduleApi(module, provider.get());
  }
}
