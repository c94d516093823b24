/*
 * Base ScrollView whose two constructors call initScrollView, which hides the vertical scroll bar.
 * Overrides must call super to keep that, and subclasses supply a layout id.
 */
package com.calrizo.calrizo.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseScrollView extends ScrollView {

	public BaseScrollView(Context context) {
		super(context);
		initScrollView(context);
	}

	@CallSuper
	protected void initScrollView(Context context) {
		setVerticalScrollBarEnabled(false);
	}

	protected abstract int getLayoutId();

	public BaseScrollView(@NonNull Context context,
			@Nullable AttributeSet attrs) {
		super(context, attrs);
		initScrollView(context);
	}

}
