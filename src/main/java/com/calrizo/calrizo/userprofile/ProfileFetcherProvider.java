/*
 * Dagger factory that builds a ProfileFetcher around the network ProfileApi supplied by its
 * provider.
 */
package com.calrizo.calrizo.userprofile;

import com.calrizo.calrizo.profile.api.ProfileApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileFetcherProvider implements Factory {
  private final Provider<ProfileApi> repositoryProvider;

  public ProfileFetcherProvider(Provider<ProfileApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfileFetcherProvider create(Provider<ProfileApi> repositoryProvider) {
    return new ProfileFetcherProvider(repositoryProvider);
  }

  public static ProfileFetcher newInstance(ProfileApi repository) {
    return new ProfileFetcher(repository);
  }

  @Override
  public ProfileFetcher get() {
    // Each get call constructs a new ProfileFetcher; this class caches nothing, though the wrapped
    // ProfileApi may be shared if its provider returns the same instance.
    return newInstance(repositoryProvider.get());
  }
}
