/*
 * Supplies RefreshTokenApi for injection by passing the RefreshTokenRepository from its provider
 * through NetworkModule.bindRefreshTokenApi; TokenAuthenticator calls this interface to refresh
 * tokens.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.g.g.session.RefreshTokenApi;
import com.calrizo.calrizo.g.g.session.RefreshTokenRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshTokenApiFactory implements Factory<RefreshTokenApi> {
  private final NetworkModule module;

  private final Provider<RefreshTokenRepository> provider;

  public RefreshTokenApiFactory(NetworkModule module, Provider<RefreshTokenRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RefreshTokenApiFactory create(NetworkModule module,
      Provider<RefreshTokenRepository> provider) {
    return new RefreshTokenApiFactory(module, provider);
  }

  /**
   * bindRefreshTokenApi returns its argument unchanged, so the repository itself is null-checked
   * and returned as the RefreshTokenApi.
   */
  public static RefreshTokenApi proxyBindRefreshTokenApi(NetworkModule instance,
      RefreshTokenRepository refreshTokenRepository) {
    instance.bindRefreshTokenApi(refreshTokenRepository);
    Preconditions.checkNotNullFromProvides(refreshTokenRepository);
    return refreshTokenRepository;
  }

  @Override
  public RefreshTokenApi get() {
    // The repository is fetched from its provider on each get().
    return proxyBindRefreshTokenApi(module, provider.get());
  }
}
