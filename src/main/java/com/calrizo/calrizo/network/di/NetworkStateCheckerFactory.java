package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.service.ConnectivityChecker;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

import e.a.d_2;
import f.a.a;

public final class NetworkStateCheckerFactory implements a<NetworkStateChecker> {
  private final NetworkModule module;

  private final a<ConnectivityChecker> provider;

  public NetworkStateCheckerFactory(NetworkModule module, a<ConnectivityChecker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NetworkStateCheckerFactory create(NetworkModule module, a<ConnectivityChecker> provider) {
    return new NetworkStateCheckerFactory(module, provider);
  }

  /**
   * The ConnectivityChecker itself becomes the NetworkStateChecker. The module's result is thrown
   * away, so the module cannot substitute another object here.
   */
  public static NetworkStateChecker proxyBindNetworkStateChecker(NetworkModule instance,
      ConnectivityChecker connectivityChecker) {
    instance.bindNetworkStateChecker(connectivityChecker);
    d_2.d(connectivityChecker);
    return connectivityChecker;
  }

  @Override
  public NetworkStateChecker get() {
    return proxyBindNetworkStateChecker(module, provider.get());
  }
}
