/*
 * Realm record of the signed-in user's profile, filled from the server's user answer and read back
 * for display and permission checks. Derived values such as the name and initials are computed on
 * each call, not stored.
 */
package com.calrizo.calrizo.data.realmmodels;

import com.calrizo.calrizo.network.models.UserResponse;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

/**
 * The signed-in user's own profile. One is stored; the first one found is the current user.
 */
public class ProfileDb extends RealmObject {

    /**
     * Primary key, so two stored profiles cannot share an id.
     */
    @PrimaryKey
    private int id;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String profileUrl;
    private RealmList<String> permission;
    private RealmList<SocialNetworksDb> socialNetworksDbs;

    /**
     * Copies the server's answer for the signed-in user.
     */
    public ProfileDb(UserResponse userResponse) {
        this.id = userResponse.getId();
        this.firstName = userResponse.getFirstName();
        this.lastName = userResponse.getLastName();
        this.email = userResponse.getEmail();
        this.phone = userResponse.getPhone();
        this.profileUrl = userResponse.getProfileUrl();
        this.permission = userResponse.getRealmPermission();
        this.socialNetworksDbs = userResponse.convertSocialMediaResponse();
    }

    /**
     * Realm needs a public no-argument constructor.
     */
    public ProfileDb() {
    }

    public int getId() {
        return id;
    }

    /**
     * First and last name joined by one space, as UserDb.getName.
     */
    public String getName() {
        return String.format(Locale.getDefault(), "%s %s", firstName, lastName);
    }

    /**
     * The first character of each space-separated word of the name, e.g. "Anna Berger" gives "AB".
     */
    public String getInitials() {
        StringBuilder initials = new StringBuilder();
        // split(" ") leaves empty parts for repeated or leading spaces, and the isEmpty check
        // skips them: "Anna  Berger" splits into "Anna", "" and "Berger" and still gives "AB".
        // Letters keep their case, so "anna berger" gives "ab".
        for (String part : getName().split(" ")) {
            if (!part.isEmpty()) {
                initials.append(part.charAt(0));
            }
        }
        return initials.toString();
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    /**
     * Never null: without stored networks a new empty list is returned.
     */
    public RealmList<SocialNetworksDb> getSocialNetworksDbs() {
        // The empty fallback is a new unmanaged list, so adding to it stores nothing on the
        // profile.
        return socialNetworksDbs != null ? socialNetworksDbs : new RealmList<>();
    }

    /**
     * True when the user holds the "tenant_admin" permission.
     */
    public boolean isTenantAdmin() {
        // Exact, case-sensitive match on the whole string; a missing list counts as no permission.
        return permission != null && permission.contains("tenant_admin");
    }
}
