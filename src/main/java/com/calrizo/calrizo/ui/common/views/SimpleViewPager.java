/*
 * Adds no behaviour to ViewPager; the two constructors let it be built in code or inflated from
 * XML, where the attribute set is passed.
 */
package com.calrizo.calrizo.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The page container of the module screen. Callers use it as a plain ViewPager (adapter, current
 * item, page listeners).
 */
public class SimpleViewPager extends ViewPager {

    public SimpleViewPager(Context context) {
        super(context);
    }

    public SimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
