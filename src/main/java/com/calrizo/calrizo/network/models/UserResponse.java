/*
 * User profile that is parsed from JSON, rebuilt from a stored UserDb, or passed between Android
 * components as a Parcel. Social networks convert both ways between SocialMediaResponse and
 * SocialNetworksDb. The parcel form carries only id, names, email, phone, picture and permissions.
 * Language, membership flag, social networks and unique id are therefore null after unparcelling.
 */
package com.calrizo.calrizo.network.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.data.realmmodels.SocialNetworksDb;
import com.calrizo.calrizo.data.realmmodels.UserDb;

import io.realm.RealmList;

import java.util.Locale;

public class UserResponse implements Parcelable {
    @SerializedName("id")
    private final int id;
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("email")
    private final String email;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("permission")
    private RealmList<String> permission;
    @SerializedName("profile_picture")
    private final ProfilePicture profilePicture;
    @SerializedName("language")
    private String language;
    @SerializedName("already_member")
    private Boolean isMemberAlready;
    @SerializedName("social_networks")
    private RealmList<SocialMediaResponse> socialMedias;
    @SerializedName("unique_id")
    private String uniqueId;
    
    /**
     * Wraps each social media entry in a new SocialNetworksDb. A null list gives an empty result.
     */
    public RealmList<SocialNetworksDb> convertSocialMediaResponse(){
        RealmList<SocialNetworksDb> networks = new  RealmList();
        if(socialMedias!=null) {
            for (SocialMediaResponse response : socialMedias) {
                networks.add(new SocialNetworksDb(response));
            }
        }
        return networks;
    }

    /**
     * Language, membership flag and unique id stay null. The picture is always wrapped, so it is
     * non-null even when the stored url is null; getProfileUrl still returns null in that case.
     */
    public UserResponse(UserDb userDb) {
        this.id = userDb.getId();
        this.firstName = userDb.getFirstName();
        this.lastName = userDb.getLastName();
        this.email = userDb.getEmail();
        this.phone = userDb.getPhone();
        this.permission = userDb.getRealmPermission();
        this.profilePicture = new ProfilePicture(userDb.getProfileUrl());
        this.socialMedias = new RealmList<>();
        for (SocialNetworksDb network : userDb.getNetworksDbs()) {
            socialMedias.add(new SocialMediaResponse(network));
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Changing one side without the
     * other misreads every value that follows.
     */
    private UserResponse(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        profilePicture = in.readParcelable(ProfilePicture.class.getClassLoader());
        // readStringList fills an existing list, so it has to be created first
        permission = new RealmList<>();
        in.readStringList(permission);
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getMemberAlready() {
        // An absent flag counts as not yet a member.
        return isMemberAlready == null ? false : isMemberAlready;
    }

    /**
     * Joins the names with one space, so "Jane" and "Doe" give "Jane Doe". A null part prints as
     * "null".
     */
    public String getName() {
        return String.format(Locale.getDefault(), "%s %s", firstName, lastName);
    }

    public String getPhone() {
        return phone;
    }

    public String getProfileUrl() {
        // A null picture, a null url and an empty url all give null.
        if (profilePicture == null || TextUtils.isEmpty(profilePicture.getUrl())) {
            return null;
        }
        return profilePicture.getUrl();
    }

    public RealmList<String> getRealmPermission() {
        return permission;
    }
    public RealmList<SocialMediaResponse> getSocialMedias(){
        return socialMedias;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String toString() {
        // Serialises with a new Gson instance, so the output uses the annotated JSON key names.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static final Creator<UserResponse> CREATOR = new Creator<UserResponse>() {
        public UserResponse createFromParcel(Parcel in) {
            return new UserResponse(in);
        }

        public UserResponse[] newArray(int size) {
            return new UserResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeParcelable(profilePicture, flags);
        // Written last, so the Parcel constructor must also read it last.
        dest.writeStringList(permission);
    }
}
