/*
 * Marks a FilterGroup as the brand category. It adds no state, and its type alone decides which
 * FilterSelection field it fills and is matched against. FilterSelection.namesOf names brand
 * options by filter name.
 */
package com.calrizo.calrizo.ui.community.filter.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.FilterModelResponse;

import java.util.List;

public class FilterGroupBrand extends FilterGroup implements Parcelable {
    public FilterGroupBrand() {
    }

    FilterGroupBrand(List<FilterModelResponse> filters) {
        super(filters);
    }

    private FilterGroupBrand(Parcel in) {
        super(in);
    }

    /**
     * Its own CREATOR lets a parcelled group come back as a FilterGroupBrand, so FilterSelection's
     * type dispatch still finds it after a restore.
     */
    public static final Creator<FilterGroupBrand> CREATOR = new Creator<FilterGroupBrand>() {
        @Override
        public FilterGroupBrand createFromParcel(Parcel source) {
            return new FilterGroupBrand(source);
        }

        @Override
        public FilterGroupBrand[] newArray(int size) {
            return new FilterGroupBrand[size];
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
