/*
 * A FilterGroup subtype that FilterSelection keeps as its category group. Its type alone selects
 * the categoryGroup field, and namesOf lists these options by id, like the primary group.
 */
package com.calrizo.calrizo.ui.community.filter.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.FilterModelResponse;

import java.util.List;

public class FilterList extends FilterGroup implements Parcelable {
    public FilterList() {
    }

    FilterList(List<FilterModelResponse> filters) {
        super(filters);
    }

    private FilterList(Parcel in) {
        super(in);
    }

    /**
     * Restores a parcelled group as FilterList rather than a plain FilterGroup, so the category
     * dispatch in FilterSelection still matches it.
     */
    public static final Parcelable.Creator<FilterList> CREATOR = new Parcelable.Creator<FilterList>() {
        @Override
        public FilterList createFromParcel(Parcel source) {
            return new FilterList(source);
        }

        @Override
        public FilterList[] newArray(int size) {
            return new FilterList[size];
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
