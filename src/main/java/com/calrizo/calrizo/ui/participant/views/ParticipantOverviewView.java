/*
 * Fills a scrollable profile screen for one participant. bindParticipant writes the name, email
 * and phone, falling back to the not-available string when a value is empty. It then lets
 * bindCommunityDetails show or hide the extra community fields, rebuilds the list of social-media
 * rows and finally loads the profile picture. The extra fields, the email label and the set of
 * social rows all depend on whether the participant is a CommunityMember. Each row is a
 * SocialMediaView whose clicks are forwarded to the caller's ParticipantClickListener.
 */
package com.calrizo.calrizo.ui.participant.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.ViewParticipantOverviewBinding;
import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.CommunityMember;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.data.realmmodels.SocialNetworksDb;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;

public class ParticipantOverviewView extends BaseScrollView {

    /**
     * Assigned in initScrollView; every bind method reads it without a null check, so binding must
     * happen only after initialisation.
     */
    ViewParticipantOverviewBinding binding;

    public ParticipantOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initScrollView( Context context) {
        super.initScrollView(context);

        // Uses attachToRoot true, so the inflated views become children of this scroll view
        // itself.
        binding = ViewParticipantOverviewBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_participant_overview;
    }

    public void bindParticipant(Participant participant, ParticipantClickListener clickListener, boolean showChatButton) {

        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the
        // not_available string instead of a blank field.
        binding.participantName.setText(TextUtils.isEmpty(participant.getName()) ? getContext().getString(R.string.not_available) : participant.getName());
        binding.participantEmail.setText(TextUtils.isEmpty(participant.getEmail()) ? getContext().getString(R.string.not_available) : participant.getEmail());
        binding.participantPhone.setText(TextUtils.isEmpty(participant.getPhone()) ? getContext().getString(R.string.not_available) : participant.getPhone());

        bindCommunityDetails(participant);

        final ArrayList<SocialNetworksDb> networks = new ArrayList<>(participant.getSocialNetworksDbs());

        // Removes rows left by a previous bind, so rebinding the same view does not duplicate
        // entries.
        binding.socialMediaPlaceholder.removeAllViews();
        // Reset to visible because an earlier bind may have hidden the section.
        binding.socialMediaSection.setVisibility(VISIBLE);

        // Chat needs three things: the participant is not a CommunityMember, the caller asked for
        // the button, and the participant is not the signed-in user. For example, a plain
        // Participant bound with showChatButton true by another user gets a start-conversation row
        // placed before any network rows.
        boolean isChatAllowed = !(participant instanceof CommunityMember)
                && showChatButton
                && !RealmQueries.isCurrentUser(participant.getId());

        if (isChatAllowed) {
            final SocialMediaView view = (SocialMediaView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_social_media, binding.socialMediaPlaceholder, false);
            view.setActionButton(getContext().getString(R.string.start_conversation), R.drawable.baseline_message_black_24);

            // Only the participant id is passed; the listener decides how a conversation starts.
            view.setOnClickListener(v -> clickListener.onStartConversation(participant.getId()));

            binding.socialMediaPlaceholder.addView(view);
        }

        if (!networks.isEmpty()) {

            for (SocialNetworksDb network : networks) {

                final SocialMediaView view = (SocialMediaView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_social_media, binding.socialMediaPlaceholder, false);
                view.setSocialNetwork(network.getType(), network.getImageUrl());

                // Each loop iteration has its own network variable, so each row's lambda opens
                // that row's value.
                view.setOnClickListener(v -> clickListener.onSocialNetworkClick(network.getValue()));

                binding.socialMediaPlaceholder.addView(view);

            }

        } else if (!isChatAllowed){

            // Reached only when there are no networks and no chat row, so the placeholder is
            // empty. A CommunityMember without networks therefore loses the whole section.
            binding.socialMediaSection.setVisibility(GONE);

        }

        binding.profilePictureCommons.showProfile(participant.getInitials(), participant.getProfileUrl());

    }

    /**
     * For a CommunityMember, shows the six community-only rows and fills them, using not_available
     * for empty fields; for any other participant, hides them.
     */
    private void bindCommunityDetails(Participant participant) {
        if (participant instanceof CommunityMember) {
            setDetailsVisibility(VISIBLE);
            final CommunityMember member = (CommunityMember) participant;

            binding.programme.setText(TextUtils.isEmpty(member.getProgramme())
                    ? getContext().getString(R.string.not_available) : member.getProgramme());
            binding.company.setText(TextUtils.isEmpty(member.getCompany())
                    ? getContext().getString(R.string.not_available) : member.getCompany());
            binding.job.setText(TextUtils.isEmpty(member.getJob())
                    ? getContext().getString(R.string.not_available) : member.getJob());
            binding.industry.setText(TextUtils.isEmpty(member.getIndustry())
                    ? getContext().getString(R.string.not_available) : member.getIndustry());
            binding.office.setText(TextUtils.isEmpty(member.getOffice())
                    ? getContext().getString(R.string.not_available) : member.getOffice());
            binding.yearOfCompletion.setText(TextUtils.isEmpty(member.getCompletionYear())
                    ? getContext().getString(R.string.not_available) : member.getCompletionYear());
        } else {
            setDetailsVisibility(GONE);
        }
    }

    /**
     * Toggles all six community rows together and relabels the email field: company email when the
     * rows are shown, plain email when they are hidden.
     */
    private void setDetailsVisibility(int visibility) {
        binding.programmeLayout.setVisibility(visibility);
        binding.companyLayout.setVisibility(visibility);
        binding.industryLayout.setVisibility(visibility);
        binding.jobLayout.setVisibility(visibility);
        binding.officeLayout.setVisibility(visibility);
        binding.yearOfCompletionLayout.setVisibility(visibility);
        binding.emailLabel.setText(visibility == VISIBLE
                ? getContext().getString(R.string.email_company)
                : getContext().getString(R.string.email));
    }

}
