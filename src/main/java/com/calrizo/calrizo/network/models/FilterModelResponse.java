/*
 * Gson target for a filter option that can also pass between Android components as a Parcelable,
 * keeping the checked state the screens set. The parcel carries id, name and checked in that
 * order, and the private constructor reads them back in the same order.
 */
package com.calrizo.calrizo.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a community filter category (id and name), with the checked state the filter
 * screens keep for it. The checked state is local; the server does not send it.
 */
public class FilterModelResponse implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String filterName;

    /**
     * Without an annotation, Gson fills this only when the JSON has a "checked" key; otherwise it
     * starts false.
     */
    private boolean checked;

    private FilterModelResponse(Parcel in) {
        this.id = in.readInt();
        this.filterName = in.readString();
        // Read order must match writeToParcel exactly; the boolean travels as one byte, and any
        // non-zero byte reads as true.
        this.checked = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Flips the state, so two calls in a row restore it.
     */
    public void toggleChecked() {
        this.checked = !this.checked;
    }

    /** Clears the checked state. */
    public void reset() {
        this.checked = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.filterName);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<FilterModelResponse> CREATOR = new Parcelable.Creator<FilterModelResponse>() {
        @Override
        public FilterModelResponse createFromParcel(Parcel source) {
            return new FilterModelResponse(source);
        }

        @Override
        public FilterModelResponse[] newArray(int size) {
            return new FilterModelResponse[size];
        }
    };
}
