/*
 * Tells the data-binding runtime which mapper to fall back on. It adds no bindings of its own, so
 * every binding lookup is left to the library's base-adapter mapper returned by
 * collectDependencies.
 */
package com.calrizo.calrizo;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Raw list with room for the single dependency mapper.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
