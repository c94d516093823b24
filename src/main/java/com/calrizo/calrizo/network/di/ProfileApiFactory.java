/*
 * Supplies ProfileApi for injection by passing the ProfileApiImpl from its provider through
 * NetworkModule.bindProfileApi, so the interface resolves to this implementation.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.profile.api.ProfileApi;
import com.calrizo.calrizo.profile.api.ProfileApiImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileApiFactory implements Factory<ProfileApi> {
  private final NetworkModule module;

  private final Provider<ProfileApiImpl> provider;

  public ProfileApiFactory(NetworkModule module, Provider<ProfileApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProfileApiFactory create(NetworkModule module, Provider<ProfileApiImpl> provider) {
    return new ProfileApiFactory(module, provider);
  }

  /**
   * bindProfileApi returns its argument unchanged, so the implementation itself is null-checked
   * and returned.
   */
  public static ProfileApi proxyBindProfileApi(NetworkModule instance, ProfileApiImpl profileApiImpl) {
    instance.bindProfileApi(profileApiImpl);
    Preconditions.checkNotNullFromProvides(profileApiImpl);
    return profileApiImpl;
  }

  @Override
  public ProfileApi get() {
    return proxyBindProfileApi(module, provider.get());
  }
}
