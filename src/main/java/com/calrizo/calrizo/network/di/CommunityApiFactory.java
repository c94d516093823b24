package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.community.CommunityApi;
import com.calrizo.calrizo.community.CommunityApiImpl;

import e.a.d_2;
import f.a.a;

public final class CommunityApiFactory implements a<CommunityApi> {
  private final NetworkModule module;

  private final a<CommunityApiImpl> provider;

  public CommunityApiFactory(NetworkModule module, a<CommunityApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Discards what bindCommunityApi returns and hands back the argument itself; that equals the
   * module's result only while the bind method returns its input.
   */
  public static CommunityApi proxyBindCommunityApi(NetworkModule instance, CommunityApiImpl communityApiImpl) {
    instance.bindCommunityApi(communityApiImpl);
    d_2.d(communityApiImpl);
    return communityApiImpl;
  }

  public static CommunityApiFactory create(NetworkModule module, a<CommunityApiImpl> provider) {
    return new CommunityApiFactory(module, provider);
  }

  @Override
  public CommunityApi get() {
    return proxyBindCommunityApi(module, provider.get());
  }
}
