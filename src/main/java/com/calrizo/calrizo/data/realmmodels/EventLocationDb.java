/*
 * Persists an event location in Realm, keyed by its id, built either from a network
 * LocationResponse or rebuilt from a Parcel. Reading from and writing to a Parcel use the same
 * order: id, name, then the public flag stored as one byte.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.LocationResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventLocationDb extends RealmObject implements Parcelable {
    public static final Parcelable.Creator<EventLocationDb> CREATOR = new Parcelable.Creator<EventLocationDb>() {
        @Override
        public EventLocationDb createFromParcel(Parcel source) {
            return new EventLocationDb(source);
        }

        @Override
        public EventLocationDb[] newArray(int size) {
            return new EventLocationDb[size];
        }
    };
    /**
     * As the primary key, the id lets Realm keep at most one stored location for each id.
     */
    @PrimaryKey
    private int id;
    private String name;
    private boolean isPublic;

    /**
     * Package-private, so only classes in this package can copy a response into a new location.
     */
    EventLocationDb(LocationResponse locationResponse) {
        this.id = locationResponse.getId();
        this.name = locationResponse.getName();
        this.isPublic = locationResponse.isPublic();
    }

    public EventLocationDb() {
    }

    private EventLocationDb(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
        this.isPublic = in.readByte() != 0;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isPublic() {
        return this.isPublic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.isPublic ? ((byte) 1) : ((byte) 0));
    }
}
