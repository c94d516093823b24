/*
 * Holds a person's contact details, profile URL, permissions and social network links as a plain
 * object, not a Realm model, that can be passed between Android components as a Parcelable. It is
 * filled from a network UserResponse, from a stored UserDb, or by reading back a Parcel that
 * writeToParcel produced. Equality and hash code use only the id. Display helpers build a full
 * name and initials from the first and last names.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calrizo.calrizo.network.models.UserResponse;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Participant implements Parcelable {

    private int id;

    private String firstName;

    private String lastName;

    private String email;

    private String phone;

    private String profileUrl;

    private RealmList<String> permission;

    private RealmList<SocialNetworksDb> socialNetworksDbs;

    public Participant() {
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof Participant) {
            Participant temp = (Participant) o;
            return temp.getId() == id;
        }
        return false;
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

    /**
     * Takes the first letter of each space-separated word of getName. A first name "Mary Ann" with
     * last name "Lee" gives "MAL"; an empty first name gives " Lee", whose empty leading piece is
     * skipped, so the result is "L".
     */
    public String getInitials() {
        String temp = getName();
        if (TextUtils.isEmpty(temp)) {
            return "-";
        }

        StringBuilder builder = new StringBuilder();
        if(!temp.contains(" ")) {
            builder.append(temp.charAt(0));
        } else {
            String[] array = temp.split(" ");
            for (String item : array) {
                if (item.length() > 0) {
                    builder.append(item.charAt(0));
                }
            }
        }
        return builder.toString();
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Joins first and last name with one space in the default locale; String.format writes a null
     * part as "null".
     */
    public String getName() {
        return String.format(Locale.getDefault(), "%s %s", firstName, lastName);
    }

    /**
     * Returns the same list as getRealmPermission, typed as a List; either may be null after the
     * no-argument constructor.
     */
    public List<String> getPermission() {
        return permission;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public RealmList<String> getRealmPermission() {
        return permission;
    }

    /**
     * Never returns null, but the empty list returned in the null case is not stored, so adding to
     * it leaves this participant unchanged.
     */
    public RealmList<SocialNetworksDb> getSocialNetworksDbs() {
        if (socialNetworksDbs == null) {
            return new RealmList<>();
        } else {
            return socialNetworksDbs;
        }
    }

    /**
     * Uses the id itself, which matches equals, since equals compares ids only.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPermission(RealmList<String> permission) {
        this.permission = permission;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    /**
     * Serialises all instance fields to JSON with Gson, including the permission and social
     * network lists, so the output can be long.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }

    public Participant(UserResponse user) {
        this.id = user.getId();
        this.email = user.getEmail();
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
        this.phone = user.getPhone();
        this.permission = user.getRealmPermission();
        this.socialNetworksDbs = user.convertSocialMediaResponse();
        this.profileUrl = user.getProfileUrl();
    }

    public Participant(UserDb user) {
        this.id = user.getId();
        this.email = user.getEmail();
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
        this.phone = user.getPhone();
        this.permission = user.getRealmPermission();
        this.socialNetworksDbs = user.getNetworksDbs();
        this.profileUrl = user.getProfileUrl();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor reads back exactly, so
        // adding or reordering a field means changing both. Null lists are written as empty ones,
        // so after a round trip permission and socialNetworksDbs are empty lists, never null.
        dest.writeInt(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.profileUrl);
        dest.writeStringList(this.permission == null ? new ArrayList<>() : this.permission);
        dest.writeTypedList(this.socialNetworksDbs == null ? new ArrayList<SocialNetworksDb>() : this.socialNetworksDbs);
    }

    protected Participant(Parcel in) {
        this.id = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.profileUrl = in.readString();
        // New RealmLists are filled from the parcel so that getRealmPermission and
        // getSocialNetworksDbs keep returning RealmList types.
        this.permission = new RealmList<>();
        this.permission.addAll(in.createStringArrayList());
        this.socialNetworksDbs = new RealmList<>();
        this.socialNetworksDbs.addAll(in.createTypedArrayList(SocialNetworksDb.CREATOR));
    }

    public static final Parcelable.Creator<Participant> CREATOR = new Parcelable.Creator<Participant>() {
        @Override
        public Participant createFromParcel(Parcel source) {
            return new Participant(source);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };
}
