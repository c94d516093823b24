/*
 * A scrolling read-only profile screen that fills in name, email, phone, picture and a list of
 * social links from a ProfileDb. bindProfile can be called again and again: each time it clears
 * the social link container and shows or hides that section depending on whether there are any
 * links. The owner handles clicks on social links through a ParticipantClickListener and clicks on
 * the picture-change button through setProfileImageListener.
 */
package com.calrizo.calrizo.ui.profile.vieweditprofile.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.calrizo.binding.EditProfileBinding;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.data.realmmodels.SocialNetworksDb;
import com.calrizo.calrizo.ui.participant.views.ParticipantClickListener;
import com.calrizo.calrizo.ui.participant.views.SocialMediaView;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;

public class EditProfileView extends BaseScrollView {
    EditProfileBinding binding;

    public EditProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_edit_profile;
    }

    @Override
    protected void initScrollView(Context appContext) {
        // Inflates and attaches the binding that every other method reads, so bindProfile and
        // setProfileImageListener must run after this.
        binding = EditProfileBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void bindProfile(ProfileDb profile, ParticipantClickListener listener) {
        if (profile != null) {
            // TextUtils.isEmpty treats null and "" the same way, so a profile without a name,
            // email or phone shows the not-available string in that field.
            binding.fullName.setText(TextUtils.isEmpty(profile.getName()) ? getContext().getString(R.string.not_available) : profile.getName());
            binding.myEmail.setText(TextUtils.isEmpty(profile.getEmail()) ? getContext().getString(R.string.not_available) : profile.getEmail());
            binding.myPhone.setText(TextUtils.isEmpty(profile.getPhone()) ? getContext().getString(R.string.not_available) : profile.getPhone());
            binding.profilePictureCommons.showProfile(
                    profile.getInitials(), profile.getProfileUrl()
            );
            final ArrayList<SocialNetworksDb> socialNetworks =  new ArrayList<>(profile.getSocialNetworksDbs());

            // Clearing first stops repeated calls from adding the same entries again; after two
            // calls with three networks, the container still holds three views.
            binding.socialMediaPlaceholder.removeAllViews();
            if (!socialNetworks.isEmpty()) {
                binding.socialMediaSection.setVisibility(View.VISIBLE);
                for (final SocialNetworksDb social : socialNetworks) {
                    // Inflated with attachToRoot false so the returned view is the SocialMediaView
                    // itself, which is added below. The layout's root must be a SocialMediaView or
                    // the cast fails.
                    final SocialMediaView mediaView = (SocialMediaView) LayoutInflater.from(getContext()).inflate(R.layout.item_social_media, binding.socialMediaPlaceholder, false);
                    mediaView.setSocialNetwork(social.getType(), social.getImageUrl());
                    mediaView.setOnClickListener((v) -> {
                                // A click passes that network's value, not its image URL. The
                                // listener is captured, so a null listener fails only when a link
                                // is tapped.
                                listener.onSocialNetworkClick(social.getValue());
                            }
                    );
                    binding.socialMediaPlaceholder.addView(mediaView);
                }
            } else {
                binding.socialMediaSection.setVisibility(View.GONE);
            }
        } else {
            // With a null profile only the picture is reset, to empty initials and URL; the text
            // fields and the social section keep whatever an earlier call set.
            binding.profilePictureCommons.showProfile("", "");
        }

    }

    public void setProfileImageListener(OnClickListener listener) {
        binding.changeProfilePicture.setOnClickListener(listener);
    }
}
