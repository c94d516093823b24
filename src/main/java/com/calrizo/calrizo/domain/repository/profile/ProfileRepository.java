/*
 * Wraps two blocking calls for the signed-in user: a profile request through ProfileApi and a
 * profile picture upload through UserApi. upload needs an instance built with the three-argument
 * constructor, because the one-argument constructor leaves userApi and session null.
 */
package com.calrizo.calrizo.domain.repository.profile;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.domain.commands.groups.GroupUpdate;
import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.calrizo.g.g.user.UserApi;
import com.calrizo.calrizo.network.models.ProfileRequest;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.profile.api.ProfileApi;

/**
 * Fetches the signed-in user's profile from the server (PATCH profile with the given language;
 * a null language changes nothing and only reads the profile back) and uploads a new profile
 * picture (POST users/{id}/profile-picture). Blocking: call it off the main thread.
 */
public class ProfileRepository {

    private final ProfileApi profileApi;
    /**
     * Not final, because only the three-argument constructor assigns this field and session.
     */
    private UserApi userApi;
    private AuthSession session;

    public ProfileRepository(ProfileApi profileApi) {
        this.profileApi = profileApi;
    }

    /**
     * The edit-profile screen's repository, which also uploads pictures.
     */
    public ProfileRepository(ProfileApi profileApi, UserApi userApi, AuthSession session) {
        this(profileApi);
        this.userApi = userApi;
        this.session = session;
    }

    /**
     * Sends the (prepared) picture as the multipart part "file" for the signed-in user.
     */
    public UserResponse upload(GroupUpdate update) throws Throwable {
        // The access token is refreshed on every upload, and the user id comes from the stored
        // current profile, so a profile must already be stored before uploading.
        return userApi.uploadFile(session.refreshAccessToken(), RealmQueries.getCurrentProfile().getId(),
                FileUtils.createMultipartPart("file", update.getFileName(), update.getFile()));
    }

    public UserResponse fetchProfile(String language) throws Throwable {
        // The language goes into the ProfileRequest as given, and the server's UserResponse is
        // returned unchanged.
        return profileApi.getProfile(new ProfileRequest(language));
    }
}
