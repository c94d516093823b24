package com.calrizo.calrizo.userprofile;

import com.calrizo.calrizo.network.models.ProfileRequest;
import com.calrizo.calrizo.network.models.UserResponse;

import io.reactivex.Single;

/**
 * Fetches the profile from the network.
 */
public class ProfileFetcher implements ProfileApi {

    /**
     * Every profile request made by this fetcher goes through this service.
     */
    private final com.calrizo.calrizo.profile.api.ProfileApi profileApi;

    public ProfileFetcher(com.calrizo.calrizo.profile.api.ProfileApi profileApi) {
        this.profileApi=profileApi;
    }

    /**
     * Maps a language preference to a locale: english if it contains "en",
     * french if it contains "fr" but not "de", otherwise german.
     *
     * @param preference the user's language preference
     * @return the locale matching the user's preference
     */
    private String selectLanguage(String preference, String value) throws Exception {

        // English wins over all others, then German. Examples: "en-DE" gives en-GB, "fr-de" gives
        // de-DE, "fr-CH" gives fr-FR, and anything else gives de-DE. A null preference throws at
        // contains().
        String language = "de-DE";
        if (preference.contains("en")) {
            language = "en-GB";
        } else if (!preference.contains("de")) {

            if (preference.contains("fr")) {
                language = "fr-FR";
            }
        }
        return language;
    }

    @Override
    public Single<UserResponse> fetchProfile(String language) {
        // The steps run in order: resolve the locale, wrap it in a ProfileRequest, then call
        // getProfileAsync.
        return  Single.just(language)
                .map(s-> selectLanguage(language,s))
                .map(ProfileRequest::new)
                .flatMap(profileApi::getProfileAsync);

    }

}
