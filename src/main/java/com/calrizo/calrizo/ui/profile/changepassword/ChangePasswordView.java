/*
 * A scroll view for the change-password layout that only tells its BaseScrollView parent which
 * layout resource to use and adds no behaviour of its own.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

import android.content.Context;
import android.util.AttributeSet;

import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.raumgestalter.R;

public class ChangePasswordView extends BaseScrollView {

    public ChangePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_change_password;
    }

}
