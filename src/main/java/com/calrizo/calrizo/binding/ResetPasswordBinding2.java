/*
 * Binds a LinearLayout root that must contain a ResetPasswordView and exposes that view, so
 * callers can use it without a search.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.profile.changepassword.ResetPasswordView;
import com.calrizo.raumgestalter.R;

public final class ResetPasswordBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ResetPasswordView resetPasswordView;

    private ResetPasswordBinding2(@NonNull LinearLayout rootView,
            @NonNull ResetPasswordView resetPasswordView) {
        this.rootView = rootView;
        this.resetPasswordView = resetPasswordView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception below.
        int id;
        missingId: {
            // This is the only required view. If reset_password_view is missing anywhere below the
            // root, bind throws with its resource name. If it is present, the root must still be a
            // LinearLayout for the cast below.
            id = R.id.reset_password_view;
            ResetPasswordView resetPasswordView = rootView.findViewById(id);
            if (resetPasswordView == null) {
                break missingId;
            }

            return new ResetPasswordBinding2((LinearLayout) rootView, resetPasswordView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
