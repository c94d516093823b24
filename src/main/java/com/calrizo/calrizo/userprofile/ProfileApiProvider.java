package com.calrizo.calrizo.userprofile;

import e.a.d_2;

import f.a.a;

public final class ProfileApiProvider implements a {
  private final ProfileApiModule module;

  private final a<ProfileFetcher> fetcherProvider;

  public ProfileApiProvider(ProfileApiModule module, a<ProfileFetcher> fetcherProvider) {
    this.module = module;
    this.fetcherProvider = fetcherProvider;
  }

  public static ProfileApiProvider create(
      ProfileApiModule module, a<ProfileFetcher> fetcherProvider) {
    return new ProfileApiProvider(module, fetcherProvider);
  }

  /**
   * Returns the given fetcher itself. The result of bindProfileApi is ignored, so changes to that
   * method have no effect here.
   */
  public static ProfileApi provideProfileApi(
      ProfileApiModule instance, ProfileFetcher fetcher) {
    instance.bindProfileApi(fetcher);
    d_2.d(fetcher);
    return fetcher;
  }

  @Override
  public ProfileApi get() {
    // A fetcher is requested anew on every call.
    return provideProfileApi(module, fetcherProvider.get());
  }
}
