/*
 * Row view that renders one participant: a name, initials, up to three text columns and a circular
 * profile picture. onFinishInflate binds the child views, so setItem must only be called after
 * inflation. Layouts may omit the email, phone and office columns and the weighted container,
 * which is why each one is null-checked. CommunityMember rows show programme, company and office
 * and hide the go-to button. Other participants show email and phone, hide the office column and
 * keep the go-to button visible.
 */
package com.calrizo.calrizo.ui.participants.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ParticipantListItemBinding;
import com.calrizo.calrizo.util.CircleTransform;
import com.calrizo.calrizo.data.realmmodels.CommunityMember;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.raumgestalter.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ParticipantListItemView extends RelativeLayout {

    ParticipantListItemBinding binding;

    /**
     * Weight sum read from the inflated layout. It is restored when a CommunityMember brings the
     * office column back after the row showed a plain participant.
     */
    private float defaultWeightSum;

    public ParticipantListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        binding = ParticipantListItemBinding.bind(this);
        if (binding.layoutWeight != null) defaultWeightSum = binding.layoutWeight.getWeightSum();
    }

    public void setItem(Participant item) {
        binding.participantName.setText(item.getName());
        // Resets the background and image first because rows are reused. Without this, a recycled
        // row would keep the previous participant's picture while the new one loads.
        binding.profileImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_circle_grey));
        binding.profileImage.setImageDrawable(null);
        binding.initialsIfNeeded.setText(item.getInitials());


        if (binding.participantEmail != null) {
            if(item instanceof CommunityMember){
                // Each text column falls back to the not_available_minus string when its value is
                // null.
                binding.participantEmail.setText(((CommunityMember) item).getProgramme() != null ? ((CommunityMember) item).getProgramme() : this.getContext().getString(R.string.not_available_minus));
            }
            else{
                binding.participantEmail.setText(item.getEmail() != null ? item.getEmail() : this.getContext().getString(R.string.not_available_minus));
            }

        }

        if (binding.participantPhone != null) {
            if(item instanceof CommunityMember){
                binding.participantPhone.setText(((CommunityMember) item).getCompany() != null ? ((CommunityMember) item).getCompany() : this.getContext().getString(R.string.not_available_minus));
            }
            else{
                binding.participantPhone.setText(item.getPhone() != null ? item.getPhone() : this.getContext().getString(R.string.not_available_minus));
            }

        }

        if (binding.participantOffice != null) {
            if(item instanceof CommunityMember){
                binding.participantOffice.setVisibility(VISIBLE);
                if(binding.layoutWeight != null) binding.layoutWeight.setWeightSum(defaultWeightSum);
                binding.participantOffice.setText(((CommunityMember) item).getOffice() != null ? ((CommunityMember) item).getOffice() : this.getContext().getString(R.string.not_available_minus));
            }
            else{
                binding.participantOffice.setVisibility(GONE);
                // the office column is hidden, so the remaining columns share a smaller weight sum
                if(binding.layoutWeight != null) binding.layoutWeight.setWeightSum(9);
            }

        }

        binding.goToParticipant.setVisibility(item instanceof CommunityMember ? GONE : VISIBLE);


        // With no URL, any pending Picasso load on this ImageView is cancelled, so an earlier
        // request for a reused row cannot fill it later, and the initials show instead.
        if (TextUtils.isEmpty(item.getProfileUrl())) {
            Picasso.get().cancelRequest(binding.profileImage);
            binding.initialsIfNeeded.setVisibility(VISIBLE);
        } else {
            // Until the callback fires, the initials keep whatever visibility the previous bind
            // left. Success hides them, and failure restores the grey circle and shows them.
            RequestCreator creator = Picasso.get().load(item.getProfileUrl());
            creator.transform(new CircleTransform());

            creator.into(binding.profileImage, new Callback() {
                @Override
                public void onError(Exception e) {
                    binding.profileImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_circle_grey));
                    binding.initialsIfNeeded.setVisibility(VISIBLE);
                }

                @Override
                public void onSuccess() {
                    binding.initialsIfNeeded.setVisibility(GONE);
                }
            });
        }
    }
}
