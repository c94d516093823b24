/*
 * Shows a user's avatar as a circle-cropped image loaded with Picasso, and falls back to a grey
 * circle with initials when there is no URL or the load fails. The constructor inflates the bound
 * layout into this ConstraintLayout. showProfile first puts three child views into a loading
 * state, then into a final state, either directly or later from Picasso's callback.
 */
package com.calrizo.calrizo.ui.common.profilepicture;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ProfilePictureCommonsBinding;
import com.calrizo.calrizo.util.CircleTransform;
import com.calrizo.raumgestalter.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ProfilePictureCommons extends ConstraintLayout {

    ProfilePictureCommonsBinding binding;

    public ProfilePictureCommons(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ProfilePictureCommonsBinding.inflate(inflater, this, true);
    }

    public void showProfile(String initials, String imageUrl) {
        // Everything is reset to the loading state first, so a view reused for another profile
        // never shows the previous image or initials while the new one loads.
        binding.initialsIfNeeded.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the image's space in the layout while it loads.
        binding.profileImage.setVisibility(View.INVISIBLE);
        binding.profileImageProgress.setVisibility(View.VISIBLE);

        // Null or empty initials fall back to the not_available string, and the text is set even
        // when it stays hidden after a successful load.
        binding.initialsIfNeeded.setText(TextUtils.isEmpty(initials) ? getContext().getString(R.string.not_available) : initials);

        if (TextUtils.isEmpty(imageUrl)) {
            // Cancels any earlier Picasso load still aimed at this view, so its late callback
            // cannot overwrite the placeholder or change the visibilities afterwards.
            Picasso.get().cancelRequest(binding.profileImage);
            binding.profileImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_circle_grey));
            binding.profileImageProgress.setVisibility(View.GONE);
            binding.profileImage.setVisibility(View.VISIBLE);
            binding.initialsIfNeeded.setVisibility(View.VISIBLE);
        } else {
            RequestCreator creator = Picasso.get().load(imageUrl);
            creator.transform(new CircleTransform());
            creator.into(binding.profileImage, new Callback() {
                @Override
                public void onSuccess() {
                    binding.profileImageProgress.setVisibility(View.GONE);
                    binding.profileImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    binding.profileImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_circle_grey));
                    binding.profileImageProgress.setVisibility(View.GONE);

                    binding.profileImage.setVisibility(View.VISIBLE);
                    binding.initialsIfNeeded.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
