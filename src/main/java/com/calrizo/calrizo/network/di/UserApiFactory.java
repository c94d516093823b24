/*
 * Supplies UserApi for injection by passing the UserApiImpl from its provider through
 * NetworkModule.bindUserApi, so the interface resolves to this implementation.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.user.UserApi;
import com.calrizo.calrizo.g.g.user.UserApiImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserApiFactory implements Factory<UserApi> {
  private final NetworkModule module;

  private final Provider<UserApiImpl> provider;

  public UserApiFactory(NetworkModule module, Provider<UserApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserApiFactory create(NetworkModule module, Provider<UserApiImpl> provider) {
    return new UserApiFactory(module, provider);
  }

  /**
   * bindUserApi returns its argument unchanged, so the implementation itself is null-checked and
   * returned as the UserApi.
   */
  public static UserApi proxyBindUserApi(NetworkModule instance, UserApiImpl userApiImpl) {
    instance.bindUserApi(userApiImpl);
    Preconditions.checkNotNullFromProvides(userApiImpl);
    return userApiImpl;
  }

  @Override
  public UserApi get() {
    return proxyBindUserApi(module, provider.get());
  }
}
