/*
 * Tags a FilterGroup as the location category, with no extra state. FilterSelection relies on this
 * type to place it in locationGroup and to pick the matching group in getGroup, and names its
 * options by filter name.
 */
package com.calrizo.calrizo.ui.community.filter.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.FilterModelResponse;

import java.util.List;

public class FilterGroupLocation extends FilterGroup implements Parcelable {

    public FilterGroupLocation() {
    }

    FilterGroupLocation(List<FilterModelResponse> filters) {
        super(filters);
    }

    private FilterGroupLocation(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds a parcelled group as FilterGroupLocation instead of a plain FilterGroup, so its
     * runtime type survives a restore.
     */
    public static final Creator<FilterGroupLocation> CREATOR = new Creator<FilterGroupLocation>() {
        @Override
        public FilterGroupLocation createFromParcel(Parcel source) {
            return new FilterGroupLocation(source);
        }

        @Override
        public FilterGroupLocation[] newArray(int size) {
            return new FilterGroupLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
