/*
 * A scroll view holding the reset button. It inflates its own binding when the base class
 * initialises the scroll view, and its one method routes clicks on that button to a caller's
 * listener.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.calrizo.calrizo.binding.ViewResetPasswordBinding;
import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.raumgestalter.R;

public class ResetPasswordView extends BaseScrollView {

    ViewResetPasswordBinding binding;

    public ResetPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initScrollView(Context context) {
        super.initScrollView(context);
        // Inflates with attachToRoot true, so the layout's views become children of this scroll
        // view; binding stays null until this override runs.
        binding = ViewResetPasswordBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Must be called after initScrollView has set the binding. A view keeps one click listener, so
     * each call replaces the previous one.
     */
    public void setOnResetListener(View.OnClickListener resetListener) {
        binding.loginButton.setOnClickListener(resetListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_reset_password;
    }
}
