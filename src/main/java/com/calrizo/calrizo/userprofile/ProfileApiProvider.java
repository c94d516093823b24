/*
 * Dagger factory for ProfileApi. Each get call takes a ProfileFetcher from the injected provider,
 * passes it through the module binding and a non-null check, and returns that fetcher.
 */
package com.calrizo.calrizo.userprofile;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileApiProvider implements Factory {
  private final ProfileApiModule module;

  private final Provider<ProfileFetcher> fetcherProvider;

  public ProfileApiProvider(ProfileApiModule module, Provider<ProfileFetcher> fetcherProvider) {
    this.module = module;
    this.fetcherProvider = fetcherProvider;
  }

  public static ProfileApiProvider create(
      ProfileApiModule module, Provider<ProfileFetcher> fetcherProvider) {
    return new ProfileApiProvider(module, fetcherProvider);
  }

  public static ProfileApi provideProfileApi(
      ProfileApiModule instance, ProfileFetcher fetcher) {
    instance.bindProfileApi(fetcher);
    Preconditions.checkNotNullFromProvides(fetcher);
    return fetcher;
  }

  @Override
  public ProfileApi get() {
    // A fetcher is requested on every call, so whether instances are shared depends on
    // fetcherProvider, not on this class.
    return provideProfileApi(module, fetcherProvider.get());
  }
}
