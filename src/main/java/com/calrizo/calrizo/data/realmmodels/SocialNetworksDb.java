/*
 * Realm record of one social network entry, filled from the server's social media answer and
 * copied through a Parcel as three strings in a fixed order.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.SocialMediaResponse;

import io.realm.RealmObject;

/**
 * One social network entry of a user (type, link or handle, logo URL), stored in the user's
 * Realm list and passed along in the user's Parcel.
 */
public class SocialNetworksDb extends RealmObject implements Parcelable {
    public static final Parcelable.Creator<SocialNetworksDb> CREATOR = new Parcelable.Creator<SocialNetworksDb>() {
        @Override
        public SocialNetworksDb createFromParcel(Parcel source) {
            return new SocialNetworksDb(source);
        }

        @Override
        public SocialNetworksDb[] newArray(int size) {
            return new SocialNetworksDb[size];
        }
    };
    private String type;
    private String value;
    private String imageUrl;

    public SocialNetworksDb(SocialMediaResponse response) {
        this.type = response.getType();
        this.value = response.getValue();
        this.imageUrl = response.getImageUrl();
    }

    /**
     * Realm needs this public no-argument constructor to create instances itself.
     */
    public SocialNetworksDb() {
    }

    /**
     * Reads in the order writeToParcel writes: type, value, image URL.
     */
    private SocialNetworksDb(Parcel in) {
        // A Parcel holds values by position, so changing the order on one side alone would swap
        // the strings between fields.
        this.type = in.readString();
        this.value = in.readString();
        this.imageUrl = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.imageUrl);
    }
}
