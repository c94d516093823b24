package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.user.UserApi;
import com.calrizo.calrizo.g.g.user.UserApiImpl;

import e.a.d_2;
import f.a.a;

public final class UserApiFactory implements a<UserApi> {
  private final NetworkModule module;

  private final a<UserApiImpl> provider;

  public UserApiFactory(NetworkModule module, a<UserApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserApiFactory create(NetworkModule module, a<UserApiImpl> provider) {
    return new UserApiFactory(module, provider);
  }

  /**
   * Returns userApiImpl rather than bindUserApi's result; they are the same object only while the
   * bind method passes its argument through.
   */
  public static UserApi proxyBindUserApi(NetworkModule instance, UserApiImpl userApiImpl) {
    instance.bindUserApi(userApiImpl);
    d_2.d(userApiImpl);
    return userApiImpl;
  }

  @Override
  public UserApi get() {
    return proxyBindUserApi(module, provider.get());
  }
}
