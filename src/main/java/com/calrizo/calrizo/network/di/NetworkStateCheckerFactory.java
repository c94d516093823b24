/*
 * Supplies NetworkStateChecker for injection by passing the ConnectivityChecker from its provider
 * through NetworkModule.bindNetworkStateChecker, so code that asks for the checker interface
 * receives the connectivity checker.
 */
package com.calrizo.calrizo.network.di;

import com.calrizo.calrizo.group.service.ConnectivityChecker;
import com.calrizo.calrizo.group.service.NetworkStateChecker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkStateCheckerFactory implements Factory<NetworkStateChecker> {
  private final NetworkModule module;

  private final Provider<ConnectivityChecker> provider;

  public NetworkStateCheckerFactory(NetworkModule module, Provider<ConnectivityChecker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NetworkStateCheckerFactory create(NetworkModule module, Provider<ConnectivityChecker> provider) {
    return new NetworkStateCheckerFactory(module, provider);
  }

  /**
   * bindNetworkStateChecker returns its argument unchanged, so the checker itself is null-checked
   * and returned under the interface type.
   */
  public static NetworkStateChecker proxyBindNetworkStateChecker(NetworkModule instance,
      ConnectivityChecker connectivityChecker) {
    instance.bindNetworkStateChecker(connectivityChecker);
    Preconditions.checkNotNullFromProvides(connectivityChecker);
    return connectivityChecker;
  }

  @Override
  public NetworkStateChecker get() {
    // The checker is fetched from its provider on each get() call.
    return proxyBindNetworkStateChecker(module, provider.get());
  }
}
