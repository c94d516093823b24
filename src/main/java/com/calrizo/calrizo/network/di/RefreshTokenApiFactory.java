package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.session.RefreshTokenApi;
import com.calrizo.calrizo.g.g.session.RefreshTokenRepository;

import e.a.d_2;
import f.a.a;

public final class RefreshTokenApiFactory implements a<RefreshTokenApi> {
  private final NetworkModule module;

  private final a<RefreshTokenRepository> provider;

  public RefreshTokenApiFactory(NetworkModule module, a<RefreshTokenRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RefreshTokenApiFactory create(NetworkModule module,
      a<RefreshTokenRepository> provider) {
    return new RefreshTokenApiFactory(module, provider);
  }

  /**
   * The repository itself is returned as the RefreshTokenApi. bindRefreshTokenApi's return value
   * is discarded, so a change there to wrap it would not take effect.
   */
  public static RefreshTokenApi proxyBindRefreshTokenApi(NetworkModule instance,
      RefreshTokenRepository refreshTokenRepository) {
    instance.bindRefreshTokenApi(refreshTokenRepository);
    d_2.d(refreshTokenRepository);
    return refreshTokenRepository;
  }

  @Override
  public RefreshTokenApi get() {
    return proxyBindRefreshTokenApi(module, provider.get());
  }
}
