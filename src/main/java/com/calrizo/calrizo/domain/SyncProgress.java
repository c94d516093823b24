/*
 * Immutable progress record for a named sync step that travels as a Parcelable. The parcel
 * constructor and writeToParcel must stay in step, and CREATOR is what the platform uses to
 * rebuild it.
 */
package com.calrizo.calrizo.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of a named sync step, sent as a parcelable broadcast extra: progress items done out of
 * total. It counts as finished once progress reaches total.
 */
public class SyncProgress implements Parcelable {
    private final String name;
    private final long progress;
    private final long total;

    public SyncProgress(String name, long progress, long total) {
        this.name = name;
        this.progress = progress;
        this.total = total;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (name, progress, total);
     * changing one side alone garbles the values.
     */
    protected SyncProgress(Parcel in) {
        name = in.readString();
        progress = in.readLong();
        total = in.readLong();
    }

    public String getName() {
        return name;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }

    public boolean isFinished() {
        // Uses >= so an overshoot also counts as done, and progress 0 of total 0 is finished at
        // once.
        return progress >= total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(progress);
        dest.writeLong(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SyncProgress> CREATOR = new Creator<SyncProgress>() {
        @Override
        public SyncProgress createFromParcel(Parcel in) {
            return new SyncProgress(in);
        }

        @Override
        public SyncProgress[] newArray(int size) {
            return new SyncProgress[size];
        }
    };
}
