/*
 * Tags a FilterGroup as the price category, adding nothing but its type. FilterSelection uses that
 * type to store it in priceGroup and to match it in getGroup, and names price options by filter
 * name.
 */
package com.calrizo.calrizo.ui.community.filter.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.FilterModelResponse;

import java.util.List;

public class FilterGroupPrice extends FilterGroup implements Parcelable {
    public FilterGroupPrice() {
    }

    FilterGroupPrice(List<FilterModelResponse> filters) {
        super(filters);
    }

    private FilterGroupPrice(Parcel in) {
        super(in);
    }

    /**
     * A separate CREATOR keeps the subclass across a parcel round trip, which the instanceof
     * checks in FilterSelection depend on.
     */
    public static final Creator<FilterGroupPrice> CREATOR = new Creator<FilterGroupPrice>() {
        @Override
        public FilterGroupPrice createFromParcel(Parcel source) {
            return new FilterGroupPrice(source);
        }

        @Override
        public FilterGroupPrice[] newArray(int size) {
            return new FilterGroupPrice[size];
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
