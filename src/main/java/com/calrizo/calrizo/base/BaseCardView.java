/*
 * Base for card views whose content is built in init(). Both constructors call init() after the
 * CardView constructor returns, before subclass field initializers have run.
 */
package com.calrizo.calrizo.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public abstract class BaseCardView extends CardView {

    public BaseCardView(Context context) {
        super(context);
        init();
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected abstract int getViewLayout();

    protected abstract void init();
}
