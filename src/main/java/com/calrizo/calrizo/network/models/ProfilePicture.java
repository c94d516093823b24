/*
 * Profile picture address that Realm can store and Android can pass in a Parcel. The parcel form
 * holds only the url string. writeToParcel writes it, and the private Parcel constructor reads it
 * back.
 */
package com.calrizo.calrizo.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ProfilePicture extends RealmObject implements Parcelable {

    @SerializedName("url")
    private String url;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public ProfilePicture() {
    }

    public String getUrl() {
        return url;
    }

    public ProfilePicture(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Parcelable.Creator<ProfilePicture> CREATOR = new Parcelable.Creator<ProfilePicture>() {
        public ProfilePicture createFromParcel(Parcel in) {
            return new ProfilePicture(in);
        }

        public ProfilePicture[] newArray(int size) {
            return new ProfilePicture[size];
        }
    };

    private ProfilePicture(Parcel in) {
        url = in.readString();
    }

}
