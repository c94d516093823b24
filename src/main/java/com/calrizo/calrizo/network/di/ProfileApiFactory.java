package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.profile.api.ProfileApi;
import com.calrizo.calrizo.profile.api.ProfileApiImpl;

import e.a.d_2;
import f.a.a;

public final class ProfileApiFactory implements a<ProfileApi> {
  private final NetworkModule module;

  private final a<ProfileApiImpl> provider;

  public ProfileApiFactory(NetworkModule module, a<ProfileApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProfileApiFactory create(NetworkModule module, a<ProfileApiImpl> provider) {
    return new ProfileApiFactory(module, provider);
  }

  /**
   * The module call's result is ignored and the implementation passed in is returned directly,
   * which matches only while bindProfileApi returns it unchanged.
   */
  public static ProfileApi proxyBindProfileApi(NetworkModule instance, ProfileApiImpl profileApiImpl) {
    instance.bindProfileApi(profileApiImpl);
    d_2.d(profileApiImpl);
    return profileApiImpl;
  }

  @Override
  public ProfileApi get() {
    return proxyBindProfileApi(module, provider.get());
  }
}
