/*
 * Shows a profile's name and picture and a logo at the top of the navigation drawer. The binding
 * is inflated into this view in initScrollView. Both bindProfile and showMessage dereference it,
 * so they must run after that.
 */
package com.calrizo.calrizo.ui.dashboard.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.NavigationHeaderBinding;
import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.file2.ImageLoader;
import com.calrizo.raumgestalter.R;

public class NavigationHeaderView extends BaseScrollView {

    NavigationHeaderBinding
            binding;

    public NavigationHeaderView(Context context) {
        super(context);
    }

    @Override
    protected void initScrollView(Context context) {
        super.initScrollView(context);

        binding = NavigationHeaderBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        );
    }


    public void bindProfile(ProfileDb profileDb) {

        if (profileDb != null) {

            // A null or empty name shows the not_available string instead of a blank line.
            binding.fullName.setText(TextUtils.isEmpty(profileDb.getName()) ?
                    getContext().getString(R.string.not_available) :
                    profileDb.getName()
            );

            binding.profilePictureCommons.showProfile(profileDb.getInitials(), profileDb.getProfileUrl());
        } else {
            // With a null profile, empty initials and an empty URL are passed to showProfile.
            binding.profilePictureCommons.showProfile("", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navigation_header;
    }

    public void showMessage(String message){
        // The message string is given to ImageLoader as the image source for tenantLogo. Success
        // and failure are both ignored.
        ImageLoader.load(this, message, binding.tenantLogo, new ImageLoader.LoadListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
    }
}
