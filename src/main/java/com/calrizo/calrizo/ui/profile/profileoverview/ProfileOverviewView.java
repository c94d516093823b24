/*
 * Scrollable view that shows the profile name, picture and app version; the overview fragment
 * fills it through bindProfile and setVersion.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.ProfileOverviewBinding;
import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class ProfileOverviewView extends BaseScrollView {
    ProfileOverviewBinding binding;

    public ProfileOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initScrollView(Context context) {
        // Inflates the overview layout and attaches it directly to this scroll view.
        binding = ProfileOverviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Makes the content stretch to fill the viewport when it is shorter than the screen.
        setFillViewport(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_profile_overview;
    }
    
    public void reset() {
    }

    public void setVersion() {
        // Fills the version_build format string with the fixed version text, formatted with the
        // default locale.
        binding.versionNumber.setText(String.format(Locale.getDefault(), getContext().getString(R.string.version_build), "2.4.7"));
    }

    /**
     * A missing or empty name shows the not-available string. A null profile clears the picture
     * with empty initials and URL but leaves the name text as it was.
     */
    public void bindProfile(ProfileDb profileDb) {
        if (profileDb != null) {
            binding.fullName.setText(TextUtils.isEmpty(profileDb.getName()) ? getContext().getString(R.string.not_available) : profileDb.getName());
            binding.profilePictureCommons.showProfile(profileDb.getInitials(), profileDb.getProfileUrl());
        } else {
            binding.profilePictureCommons.showProfile("", "");
        }
    }
}
