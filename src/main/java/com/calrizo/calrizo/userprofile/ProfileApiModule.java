/*
 * Binds ProfileApi to ProfileFetcher, returning the given fetcher unchanged.
 */
package com.calrizo.calrizo.userprofile;

public class ProfileApiModule {
    ProfileApi bindProfileApi(ProfileFetcher profileFetcher) {
        return profileFetcher;
    }
}
