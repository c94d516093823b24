/*
 * Holds the filter options of one category and carries them through a Parcel, so a group can
 * travel in fragment arguments. The list is stored by reference, never copied, so changes made
 * through it or its options are seen by every holder. resetFilters calls reset on each option in
 * place. Subclasses add only their type and their own CREATOR.
 */
package com.calrizo.calrizo.ui.community.filter.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.FilterModelResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to wrap the filter options of one filter category
 */
public class FilterGroup implements Parcelable {
    private List<FilterModelResponse> filters;

    public FilterGroup() {
        this.filters = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself; later changes to that list show here.
     */
    public FilterGroup(List<FilterModelResponse> filters) {
        this.filters = filters;
    }

    public List<FilterModelResponse> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterModelResponse> filters) {
        this.filters = filters;
    }

    public void resetFilters() {
        for(FilterModelResponse option : getFilters()){
            option.reset();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and read back as null, so a restored group can hold
        // null filters.
        dest.writeTypedList(this.filters);
    }

    protected FilterGroup(Parcel in) {
        this.filters = in.createTypedArrayList(FilterModelResponse.CREATOR);
    }

    public static final Parcelable.Creator<FilterGroup> CREATOR = new Parcelable.Creator<FilterGroup>() {
        @Override
        public FilterGroup createFromParcel(Parcel source) {
            return new FilterGroup(source);
        }

        @Override
        public FilterGroup[] newArray(int size) {
            return new FilterGroup[size];
        }
    };
}
