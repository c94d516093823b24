/*
 * Tags a FilterGroup as the primary category, with no extra state. FilterSelection stores it in
 * primaryGroup by type, and namesOf lists primary options by id rather than by name.
 */
package com.calrizo.calrizo.ui.community.filter.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.FilterModelResponse;

import java.util.List;

public class FilterGroupPrimary extends FilterGroup implements Parcelable {

    public FilterGroupPrimary() {
    }

    FilterGroupPrimary(List<FilterModelResponse> filters) {
        super(filters);
    }

    private FilterGroupPrimary(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the parcelled group as a FilterGroupPrimary, so FilterSelection's type dispatch and
     * id naming still apply after a restore.
     */
    public static final Creator<FilterGroupPrimary> CREATOR = new Creator<FilterGroupPrimary>() {
        @Override
        public FilterGroupPrimary createFromParcel(Parcel source) {
            return new FilterGroupPrimary(source);
        }

        @Override
        public FilterGroupPrimary[] newArray(int size) {
            return new FilterGroupPrimary[size];
        }
    };

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
