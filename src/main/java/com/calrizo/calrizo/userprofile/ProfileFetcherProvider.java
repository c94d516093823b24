package com.calrizo.calrizo.userprofile;

import com.calrizo.calrizo.remote.api.profile.ProfileService;

import f.a.a;

public final class ProfileFetcherProvider implements a {
  private final a<ProfileService> repositoryProvider;

  public ProfileFetcherProvider(a<ProfileService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfileFetcherProvider create(a<ProfileService> repositoryProvider) {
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
