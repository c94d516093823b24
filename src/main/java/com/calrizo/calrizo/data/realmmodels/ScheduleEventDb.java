/*
 * Realm-stored schedule event, built from the server's event answer or rebuilt from a Parcel. The
 * server id is copied into both the local key and serverId. An optional module and location become
 * nested objects, and moduleId is kept as a plain column beside module. Dates cross the Parcel as
 * epoch milliseconds.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.ScheduleEventResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A schedule event stored in Realm that can also be passed as a Parcelable. id is the local key
 * and serverId the server's id of the event. A public event has no module and moduleId -1.
 */
public class ScheduleEventDb extends RealmObject implements Parcelable {
    public static final Parcelable.Creator<ScheduleEventDb> CREATOR = new Parcelable.Creator<ScheduleEventDb>() {
        @Override
        public ScheduleEventDb createFromParcel(Parcel source) {
            return new ScheduleEventDb(source);
        }

        @Override
        public ScheduleEventDb[] newArray(int size) {
            return new ScheduleEventDb[size];
        }
    };
    @PrimaryKey
    private int id;
    private int serverId;
    private String name;
    private String description;
    private Date startDate;
    private Date endDate;
    private int moduleId;
    private ModuleDb module;
    private EventLocationDb location;

    /**
     * Builds the event from the server's answer; the local id is the server id.
     */
    public ScheduleEventDb(ScheduleEventResponse response) {
        this.id = response.getId();
        this.serverId = response.getId();
        this.name = response.getName();
        this.description = response.getDescription();
        this.startDate = response.getStartDate();
        this.endDate = response.getEndDate();
        // Both module fields test getModule for null. A response without a module gives module
        // null and moduleId -1 together; a module with id 7 gives moduleId 7.
        this.module = response.getModule() != null ? new ModuleDb(response.getModule()) : null;
        this.moduleId = response.getModule() != null ? response.getModule().getId() : -1;
        // A missing location leaves location null, which getLocationName turns into a null name.
        this.location = response.getLocation() != null ? new EventLocationDb(response.getLocation()) : null;
    }

    /**
     * Realm needs a public no-argument constructor.
     */
    public ScheduleEventDb() {
    }

    /**
     * Fields are read in the order writeToParcel writes them; a date of -1 stands for none.
     */
    private ScheduleEventDb(Parcel in) {
        this.id = in.readInt();
        this.serverId = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        // writeToParcel stores a missing date as -1, so -1 turns back into null and any other
        // value into a Date with that many milliseconds.
        long start = in.readLong();
        this.startDate = start == -1 ? null : new Date(start);
        long end = in.readLong();
        this.endDate = end == -1 ? null : new Date(end);
        this.moduleId = in.readInt();
        // The class loaders let the Parcel find the nested Parcelable types; a null written by
        // writeParcelable reads back as null.
        this.module = in.readParcelable(ModuleDb.class.getClassLoader());
        this.location = in.readParcelable(EventLocationDb.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public int getServerId() {
        return serverId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getModuleId() {
        return moduleId;
    }

    public ModuleDb getModule() {
        return module;
    }

    /**
     * The location's name, or null for an event without a location.
     */
    public String getLocationName() {
        return location != null ? location.getName() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.serverId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // A Date becomes its getTime value, e.g. 5000 for five seconds after the epoch; null
        // becomes -1.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        dest.writeInt(this.moduleId);
        // The nested objects come after the plain fields, and this order must match the Parcel
        // constructor, which reads by position, not by name.
        dest.writeParcelable(this.module, flags);
        dest.writeParcelable(this.location, flags);
    }
}
