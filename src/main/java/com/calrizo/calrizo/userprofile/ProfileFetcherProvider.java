package com.calrizo.calrizo.userprofile;

import com.calrizo.calrizo.remote.api.profile.ProfileService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileFetcherProvider implements Factory {
  private final Provider<ProfileService> repositoryProvider;

  public ProfileFetcherProvider(Provider<ProfileService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfileFetcherProvider create(Provider<ProfileService> repositoryProvider) {
    return new ProfileFetcherProvider(repositoryProvider);
  }

  public static ProfileFetcher newInstance(ProfileService repository) {
    return new ProfileFetcher(repository);
  }

  /**
   * Each call builds a new ProfileFetcher from repositoryProvider.get(). No instance is kept here.
   */
  @Override
  public ProfileFetcher get() {
    return newInstance(repositoryProvider.get());
  }
}
