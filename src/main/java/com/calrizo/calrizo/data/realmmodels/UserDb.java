/*
 * Keeps a user profile as a Realm record keyed by the user id, built from a network UserResponse
 * or rebuilt from a Parcel so it can pass between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: id, four strings, the profile URL,
 * permissions, then social networks. Display name and initials are derived on demand from the
 * first and last names rather than stored.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.calrizo.calrizo.network.models.UserResponse;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class UserDb extends RealmObject implements Parcelable {

    @PrimaryKey
    private int id;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String profileUrl;
    private RealmList<String> permission;
    private RealmList<SocialNetworksDb> networksDbs;
    public static final Creator<UserDb> CREATOR = new Creator<UserDb>() {
        @Override
        public UserDb createFromParcel(Parcel in) {
            return new UserDb(in);
        }

        @Override
        public UserDb[] newArray(int size) {
            return new UserDb[size];
        }
    };

    /**
     * The response already supplies the permissions as a RealmList and converts its own social
     * network data, so both lists are stored as handed over.
     */
    public UserDb(UserResponse userResponse) {
        id = userResponse.getId();
        firstName = userResponse.getFirstName();
        lastName = userResponse.getLastName();
        email = userResponse.getEmail();
        phone = userResponse.getPhone();
        permission = userResponse.getRealmPermission();
        profileUrl = userResponse.getProfileUrl();
        networksDbs = userResponse.convertSocialMediaResponse();
    }

    public UserDb(){
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * A null part is formatted as the text "null", so firstName "Ann" with a null lastName gives
     * "Ann null".
     */
    public String getName(){
        return String.format(Locale.getDefault(), "%s %s", firstName, lastName);
    }

    /**
     * Takes the first character of each space-separated part of getName(), so "Mary Ann" plus
     * "Lee" gives "Mary Ann Lee" and "MAL", keeping case as typed.
     */
    public String getInitials(){
        String[] splitName =  getName().split(" ");
        StringBuilder initials = new StringBuilder();
        for (String name: splitName) {
            // Empty parts come from empty names or repeated spaces
            if (!name.isEmpty()) {
                initials.append(name.charAt(0));
            }
        }

        return initials.toString();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfileUrl(){return profileUrl;}

    public void setProfileUrl(String s){
        profileUrl = s;
    }

    public RealmList<String> getRealmPermission() {
        return permission;
    }

    /**
     * The empty list returned for null is a new object not attached to this record, so adding to
     * it changes nothing stored.
     */
    public RealmList<SocialNetworksDb> getNetworksDbs() {
        if (networksDbs == null) {
            return new RealmList<>();
        }
        return networksDbs;
    }

    @Override
    public String toString() {
        // Gson serialises the fields by reflection, so the text follows the field names declared
        // here.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field receives the wrong
     * value.
     */
    protected UserDb(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        profileUrl = in.readString();
        permission = new RealmList<>();
        // readStringList fills the list it is given, which is why the list is created first.
        in.readStringList(permission);
        networksDbs = new RealmList<>();
        // createTypedArrayList only reads data written by writeTypedList with the same CREATOR.
        networksDbs.addAll(in.createTypedArrayList(SocialNetworksDb.CREATOR));
    }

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
        dest.writeString(profileUrl);
        // Null lists are written as empty ones, so a record rebuilt from a Parcel always has
        // non-null lists.
        dest.writeStringList(permission != null ? permission : new RealmList<String>());
        dest.writeTypedList(networksDbs != null ? networksDbs : new RealmList<SocialNetworksDb>());
    }
}
