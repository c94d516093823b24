/*
 * Overrides two AutoCompleteTextView hooks so suggestions appear without typing: filtering is
 * always allowed, and gaining focus starts a filter pass on the current text.
 */
package com.calrizo.calrizo.ui.modulelist.filter.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Tag search field of the module filter. The filter screen sets a threshold of 0, which a plain
 * AutoCompleteTextView raises to 1: this field filters at any text length, so focusing the empty
 * field lists all suggestions.
 */
public class AutoCompleteTextViewCustom extends AppCompatAutoCompleteTextView {

    public AutoCompleteTextViewCustom(Context context) {
        super(context);
    }

    public AutoCompleteTextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getAdapter() != null) {
            // performFiltering goes through the adapter's filter, so it runs only once an adapter
            // is set.
            performFiltering(getText(), 0);
        }
    }
}
