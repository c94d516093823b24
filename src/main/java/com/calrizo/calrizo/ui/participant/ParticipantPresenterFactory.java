/*
 * Constructs the participant presenter directly from its four dependencies. These are the view,
 * the participant taken from the intent, the community action use case and the app settings that
 * decide chat access.
 */
package com.calrizo.calrizo.ui.participant;

import com.calrizo.calrizo.community.actions.CommunityActionUseCase;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.data.settings.AppSettings;

/**
 * Used to create an instance of {@link ParticipantPresenter}
 */
public final class ParticipantPresenterFactory {

    public static ParticipantPresenterImpl createPresenter(ParticipantView participantView, Participant participant, CommunityActionUseCase repository, AppSettings accessPolicy) {
        return new ParticipantPresenterImpl(participantView, participant, repository, accessPolicy);
    }
}
