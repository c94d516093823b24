/*
 * Base RelativeLayout whose two constructors call the subclass's initView right after the
 * superclass constructor. Subclasses also supply a layout id and can load drawables through
 * getDrawableRes.
 */
package com.calrizo.calrizo.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public abstract class BaseRelativeLayout extends RelativeLayout {

  public BaseRelativeLayout(Context context) {
    super(context);
    // This runs inside the superclass constructor, so field initialisers declared in the subclass
    // have not run yet.
    initView();
  }

  protected abstract int getLayoutId();

  protected abstract void initView();

  protected Drawable getDrawableRes(@DrawableRes int resID){
    return ContextCompat.getDrawable(getContext(), resID);
  }

  public BaseRelativeLayout(Context context,
                            AttributeSet attrs) {
    super(context, attrs);
    initView();
  }
}
