/*
 * Supplies CommunityApi for injection by passing the CommunityApiImpl from its provider through
 * NetworkModule.bindCommunityApi, so code that asks for the interface receives this
 * implementation.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.community.CommunityApi;
import com.calrizo.calrizo.community.CommunityApiImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommunityApiFactory implements Factory<CommunityApi> {
  private final NetworkModule module;

  private final Provider<CommunityApiImpl> provider;

  public CommunityApiFactory(NetworkModule module, Provider<CommunityApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * bindCommunityApi only returns its argument, so its result is dropped; the implementation
   * itself is null-checked and returned as the interface.
   */
  public static CommunityApi proxyBindCommunityApi(NetworkModule instance, CommunityApiImpl communityApiImpl) {
    instance.bindCommunityApi(communityApiImpl);
    Preconditions.checkNotNullFromProvides(communityApiImpl);
    return communityApiImpl;
  }

  public static CommunityApiFactory create(NetworkModule module, Provider<CommunityApiImpl> provider) {
    return new CommunityApiFactory(module, provider);
  }

  @Override
  public CommunityApi get() {
    return proxyBindCommunityApi(module, provider.get());
  }
}
