/*
 * Keeps the options of five filter categories, one typed FilterGroup each, and moves them through
 * a Parcel. Methods that take a FilterGroup use it only for its runtime type: getGroup picks the
 * matching field, and setGroup, clearGroup and countChecked build on that choice. merge checks
 * options whose names appear in another selection. copy builds a new selection with only the
 * checked options, and the names getters turn each group into a list of strings. A copy shares its
 * option objects with the original instead of cloning them.
 */
package com.calrizo.calrizo.ui.community.filter.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.FilterModelResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO to store the different filter options as filter categories.
 */

public class FilterSelection implements Parcelable {

    /**
     * The field types fix which subclass each category holds; only the Parcel constructor can
     * leave a field null.
     */
    private FilterGroupPrimary primaryGroup;
    private FilterGroupBrand brandGroup;
    private FilterGroupLocation locationGroup;
    private FilterList categoryGroup;
    private FilterGroupPrice priceGroup;

    public FilterSelection() {
        // initialize all groups
        primaryGroup = new FilterGroupPrimary();
        brandGroup = new FilterGroupBrand();
        locationGroup = new FilterGroupLocation();
        categoryGroup = new FilterList();
        priceGroup = new FilterGroupPrice();
    }

    /**
     * Wraps each list by reference in its category's subclass, so the caller's lists and this
     * selection share the same options.
     */
    public FilterSelection(List<FilterModelResponse> primary,
                           List<FilterModelResponse> brand,
                           List<FilterModelResponse> location,
                           List<FilterModelResponse> category,
                           List<FilterModelResponse> price) {
        primaryGroup = new FilterGroupPrimary(primary);
        brandGroup = new FilterGroupBrand(brand);
        locationGroup = new FilterGroupLocation(location);
        categoryGroup = new FilterList(category);
        priceGroup = new FilterGroupPrice(price);
    }

    public FilterGroupPrimary getPrimaryGroup() {
        return primaryGroup;
    }

    public List<String> getPrimaryNames() {
        return namesOf(getPrimaryGroup());
    }

    private void setPrimaryGroup(FilterGroupPrimary primaryGroup) {
        this.primaryGroup = primaryGroup;
    }

    public FilterGroupBrand getBrandGroup() {
        return brandGroup;
    }

    public List<String> getBrandNames() {
        return namesOf(getBrandGroup());
    }

    private void setBrandGroup(FilterGroupBrand brandGroup) {
        this.brandGroup = brandGroup;
    }

    public FilterGroupLocation getLocationGroup() {
        return locationGroup;
    }

    public List<String> getLocationNames() {
        return namesOf(getLocationGroup());
    }

    private void setLocationGroup(FilterGroupLocation locationGroup) {
        this.locationGroup = locationGroup;
    }

    public FilterList getCategoryGroup() {
        return categoryGroup;
    }

    public List<String> getCategoryNames() {
        return namesOf(getCategoryGroup());
    }

    private void setCategoryGroup(FilterList categoryGroup) {
        this.categoryGroup = categoryGroup;
    }

    public FilterGroupPrice getPriceGroup() {
        return priceGroup;
    }

    public List<String> getPriceNames() {
        return namesOf(getPriceGroup());
    }

    private void setPriceGroup(FilterGroupPrice priceGroup) {
        this.priceGroup = priceGroup;
    }

    /**
     * Replaces the field that matches the argument's runtime type; a plain FilterGroup or null
     * matches no branch and is ignored. Each of the five classes extends FilterGroup directly, so
     * the order of the branches does not change the result.
     */
    public void setGroup(FilterGroup filterGroup) {
        if (filterGroup instanceof FilterGroupPrimary) {
            setPrimaryGroup((FilterGroupPrimary)filterGroup);
        } else if (filterGroup instanceof FilterGroupBrand) {
            setBrandGroup((FilterGroupBrand)filterGroup);
        } else if (filterGroup instanceof FilterGroupLocation) {
            setLocationGroup((FilterGroupLocation)filterGroup);
        } else if (filterGroup instanceof FilterList) {
            setCategoryGroup((FilterList)filterGroup);
        } else if (filterGroup instanceof FilterGroupPrice) {
            setPriceGroup((FilterGroupPrice)filterGroup);
        }
    }

    /**
     * Returns this selection's own group of the same kind as the argument, not the argument
     * itself. An unknown type gets a fresh empty FilterGroup that is not stored, so any change
     * made to it is lost. Example: passing any FilterGroupBrand returns brandGroup.
     */
    public FilterGroup getGroup(FilterGroup filterGroup){
        if (filterGroup instanceof FilterGroupPrimary) {
            return getPrimaryGroup();
        } else if (filterGroup instanceof FilterGroupBrand) {
            return getBrandGroup();
        } else if (filterGroup instanceof FilterGroupLocation) {
            return getLocationGroup();
        } else if (filterGroup instanceof FilterList) {
            return getCategoryGroup();
        } else if (filterGroup instanceof FilterGroupPrice) {
            return getPriceGroup();
        } else {
            // unknown filter group
            return new FilterGroup();
        }
    }

    /**
     * Resets the options of this selection's group of the given kind, leaving the argument's own
     * options untouched.
     */
    public void clearGroup(FilterGroup filterGroup){
        clearChecked(getGroup(filterGroup));
    }

    public void clearAll(){
        // clear all filter selections
        clearChecked(getPrimaryGroup());
        clearChecked(getBrandGroup());
        clearChecked(getLocationGroup());
        clearChecked(getCategoryGroup());
        clearChecked(getPriceGroup());
    }

    /**
     * Only sets options to checked and never clears one, so options already checked here stay
     * checked; returns this. Example: brand options A, B and C here, merged with an incoming brand
     * group [B], leave B checked and A and C as they were.
     */
    public FilterSelection merge(FilterSelection selection) {
        // only mark selections as checked
        markChecked(selection.getPrimaryGroup());
        markChecked(selection.getBrandGroup());
        markChecked(selection.getLocationGroup());
        markChecked(selection.getCategoryGroup());
        markChecked(selection.getPriceGroup());

        return this;
    }

    private void markChecked(FilterGroup selection) {
        // Compares each option of this selection's group of the same kind against every incoming
        // option by filter name, n times m comparisons. A null or empty incoming group is skipped,
        // and every option whose name matches is checked, duplicates included.
        if (selection != null && !com.google.android.gms.common.util.CollectionUtils.isEmpty(selection.getFilters())) {
            for (FilterModelResponse option : getGroup(selection).getFilters()) {
                for (FilterModelResponse selected : selection.getFilters()) {
                    if (option.getFilterName().equals(selected.getFilterName())) {
                        option.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Counts checked options in this selection's group of the argument's kind. Example: price
     * options flagged true, false and true give 2.
     */
    public int countChecked(FilterGroup filterGroup){
        int count = 0;
        for (FilterModelResponse option : getGroup(filterGroup).getFilters()) {
            if (option.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds the names in list order; a null group gives an empty list.
     */
    private List<String> namesOf(FilterGroup group){
        if (group == null) {
            return new ArrayList<>();
        }

        List<String> filterNames = new ArrayList<>();
        for (FilterModelResponse option : group.getFilters()) {
            // primary and category filters are given by id, all others by name
            if (group instanceof FilterGroupPrimary || group instanceof FilterList) {
                // Concatenating with an empty string turns the id into its String form; for
                // example, 42 becomes "42".
                filterNames.add("" + option.getId());
            } else {
                filterNames.add(option.getFilterName());
            }
        }

        return filterNames;
    }

    /**
     * Returns a new plain FilterGroup whose list holds the checked option objects themselves, in
     * order; null input or a null list gives an empty group. The caller wraps that list in the
     * right subclass.
     */
    private FilterGroup copyChecked(FilterGroup selected) {
        FilterGroup result = new FilterGroup();

        if (selected == null || selected.getFilters() == null) {
            return result;
        }

        // find all selected filters and add them to the resulting group
        List<FilterModelResponse> checked = new ArrayList<>();
        for(FilterModelResponse option : selected.getFilters()) {
            if (option.isChecked()) {
                checked.add(option);
            }
        }

        result.setFilters(checked);

        return result;
    }

    /**
     * Calls reset on every option in place; a null group or list is skipped.
     */
    private void clearChecked(FilterGroup selection) {
        if (selection != null && selection.getFilters() != null) {
            for (FilterModelResponse option : selection.getFilters()) {
                option.reset();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeParcelable records each group's class name, and the constructor below must
        // read the five groups back in exactly this order.
        dest.writeParcelable(this.primaryGroup, flags);
        dest.writeParcelable(this.brandGroup, flags);
        dest.writeParcelable(this.locationGroup, flags);
        dest.writeParcelable(this.categoryGroup, flags);
        dest.writeParcelable(this.priceGroup, flags);
    }

    private FilterSelection(Parcel in) {
        // Each read uses the class name written with it, so every group returns as its subclass
        // and getGroup still dispatches on it; a group written as null comes back null.
        this.primaryGroup = in.readParcelable(FilterGroupPrimary.class.getClassLoader());
        this.brandGroup = in.readParcelable(FilterGroupBrand.class.getClassLoader());
        this.locationGroup = in.readParcelable(FilterGroupLocation.class.getClassLoader());
        this.categoryGroup = in.readParcelable(FilterList.class.getClassLoader());
        this.priceGroup = in.readParcelable(FilterGroupPrice.class.getClassLoader());
    }

    public static final Parcelable.Creator<FilterSelection> CREATOR = new Parcelable.Creator<FilterSelection>() {
        @Override
        public FilterSelection createFromParcel(Parcel source) {
            return new FilterSelection(source);
        }

        @Override
        public FilterSelection[] newArray(int size) {
            return new FilterSelection[size];
        }
    };

    /**
     * The new selection keeps only the checked options, and they are the same objects as here, so
     * later changes to an option's state show in both. Example: brand options A checked and B
     * unchecked give a copy whose brand group is [A].
     */
    public FilterSelection copy() {
        FilterSelection result = new FilterSelection();
        // we copy only checked filters
        result.setPrimaryGroup(new FilterGroupPrimary(copyChecked(getPrimaryGroup()).getFilters()));
        result.setBrandGroup(new FilterGroupBrand(copyChecked(getBrandGroup()).getFilters()));
        result.setLocationGroup(new FilterGroupLocation(copyChecked(getLocationGroup()).getFilters()));
        result.setCategoryGroup(new FilterList(copyChecked(getCategoryGroup()).getFilters()));
        result.setPriceGroup(new FilterGroupPrice(copyChecked(getPriceGroup()).getFilters()));
        return result;
    }
}
